/*
 * Reassembles MPEG transport stream PSI sections that may span several packet payloads and hands
 * each complete one to the SectionHandler. consume waits for a payload unit start and jumps to the
 * section start given by its pointer byte. It then collects the three-byte header, reads the
 * length from it and copies bytes until the whole section is buffered. Sections with the syntax
 * flag must pass a CRC check. Failures, stuffing bytes and seeks set discarding, which drops data
 * until the next payload unit start.
 */
package app.mpegts.psi;

import timing.TimestampSource;

public final class PsiSectionReader implements DeviceType {
    public boolean discarding;
    public int bytesRead;
    public final media.ParsableBytes sectionBuffer;
    public int sectionLength;
    public boolean sectionSyntax;
    public final SectionHandler payloadReader;

    public PsiSectionReader(SectionHandler reader) {
        this.payloadReader = reader;
        this.sectionBuffer = new media.ParsableBytes(32);
    }

    @Override
    public void seek() {
        this.discarding = true;
    }

    @Override
    public void createTracks(media.BuyNowSuccessCallback ext, TimestampSource gen, DeviceType.ResultCallback2 c) {
        this.payloadReader.init(ext, gen, c);
        this.discarding = true;
    }

    @Override
    public void consume(int flags, media.ParsableBytes buf) {
        int payloadStart;
        // Bit 0 of flags marks a packet where a new section begins; only such a payload opens with
        // a pointer byte.
        if ((flags & 1) != 0) {
            payloadStart = 1;
        } else {
            payloadStart = 0;
        }
        int position = -1;
        if (payloadStart != 0) {
            int n = buf.readUnsignedByte();
            // The pointer counts bytes still belonging to the previous section; e.g. n = 5 with
            // position 10 after reading it puts the section start at 15.
            position = buf.position + n;
        }
        if (this.discarding) {
            if (payloadStart == 0) {
                return;
            }
            this.discarding = false;
            // When resuming, bytes before the pointed-to start are skipped because their section
            // header was never seen.
            buf.setPosition(position);
            this.bytesRead = 0;
        }
        while (buf.limit - buf.position > 0) {
            int len;
            int remaining = this.bytesRead;
            media.ParsableBytes section = this.sectionBuffer;
            if (remaining < 3) {
                if (remaining == 0) {
                    int header = buf.readUnsignedByte();
                    // The first byte is only peeked; it is read again below as part of the header.
                    buf.setPosition(buf.position - 1);
                    // A first byte of 255 means the rest is padding, so parsing stops until the
                    // next section start.
                    if (header == 255) {
                        this.discarding = true;
                        return;
                    }
                }
                len = Math.min(buf.limit - buf.position, 3 - this.bytesRead);
                byte[] headerData = section.data;
                // bytesRead doubles as the write offset, so a header split across packets is
                // joined in place.
                buf.readBytes(this.bytesRead, headerData, len);
                this.bytesRead += len;
                if (this.bytesRead != 3) {
                    continue;
                }
                section.setPosition(0);
                section.setLimit(3);
                section.skipBytes(1);
                int byte2 = section.readUnsignedByte();
                int byte3 = section.readUnsignedByte();
                this.sectionSyntax = (byte2 & 0x80) != 0;
                // The low 12 bits give the length after the header, so 3 is added; e.g. bytes
                // 0xB0, 0x0D give syntax on and 13 + 3 = 16 bytes.
                this.sectionLength = (((byte2 & 0xF) << 8) | byte3) + 3;
                int capacity = section.data.length;
                int totalLength = this.sectionLength;
                if (capacity < totalLength) {
                    // Growth at least doubles but is capped at 4098, the largest a 12-bit length
                    // plus header can reach (4095 + 3); e.g. capacity 32 and length 40 grow to 64.
                    section.ensureCapacity(Math.min(4098, Math.max(totalLength, capacity * 2)));
                }
            } else {
                len = Math.min(buf.limit - buf.position, this.sectionLength - this.bytesRead);
                byte[] dest = section.data;
                buf.readBytes(this.bytesRead, dest, len);
                this.bytesRead += len;
                if (this.bytesRead != this.sectionLength) {
                    continue;
                }
                if (this.sectionSyntax) {
                    byte[] crcData = section.data;
                    int crc = media.MediaUtil.level;
                    // CRC-32 over the whole section including its trailing CRC; a valid section yields 0
                    int crcValue = -1;
                    for (int i = 0; i < this.sectionLength; i++) {
                        crcValue = (crcValue << 8) ^ media.MediaUtil.crcTable[((crcValue >>> 24) ^ (crcData[i] & 0xFF)) & 0xFF];
                    }
                    // A failed check drops this section and everything up to the next payload unit
                    // start.
                    if (crcValue != 0) {
                        this.discarding = true;
                        return;
                    }
                    // The trailing four CRC bytes are cut off so the handler sees only the section
                    // body.
                    section.setLimit(this.sectionLength - 4);
                } else {
                    section.setLimit(this.sectionLength);
                }
                section.setPosition(0);
                this.payloadReader.consume(section);
                // Resetting to 0 makes the loop treat any remaining payload bytes as the start of
                // the next section.
                this.bytesRead = 0;
            }
        }
    }
}
