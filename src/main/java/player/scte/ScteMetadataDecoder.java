/*
 * Decodes one SCTE-35 splice info section into a Metadata that holds at most one splice command.
 * decode first makes sure a timestamp adjuster matches the buffer's timestamp. It then reads the
 * PTS adjustment, command length and command type bit by bit from the section header, and reads
 * the command body byte by byte from the same bytes. Null, schedule, insert, time signal and
 * private commands are built; any other type, or a private command whose length does not fit,
 * yields an empty Metadata. Both readers are fields reset on each call, so one instance decodes
 * one section at a time.
 */
package player.scte;

import com.fentavio.peltedor.exoplayer2.common.metadata.Metadata;
import com.fentavio.peltedor.exoplayer2.extractor.metadata.scte35.PrivateCommand;
import com.fentavio.peltedor.exoplayer2.extractor.metadata.scte35.SpliceCommand;
import com.fentavio.peltedor.exoplayer2.extractor.metadata.scte35.SpliceInsertCommand;
import com.fentavio.peltedor.exoplayer2.extractor.metadata.scte35.SpliceNullCommand;
import com.fentavio.peltedor.exoplayer2.extractor.metadata.scte35.SpliceScheduleCommand;
import com.fentavio.peltedor.exoplayer2.extractor.metadata.scte35.TimeSignalCommand;

import metadata.MetadataDecoder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import parsing.ParsableBitArray;

import media.ParsableByteArray;
import media.TimestampAdjuster;

import metadata.TimestampedBuffer;

/**
 * A decoder for SCTE-35 splice info sections.
 */
public final class ScteMetadataDecoder extends MetadataDecoder {

    /**
     * Byte-level reader that walks the command body.
     */
    public final ParsableByteArray sectionData;
    /**
     * Bit-level reader over the same bytes, used only for header fields that are not byte aligned.
     */
    public final ParsableBitArray sectionHeader;

    /**
     * Maps stream times to player times. It is replaced whenever decode sees a buffer timestamp
     * that differs from its last adjusted timestamp, and it is non-null once decode has started.
     */
    public TimestampAdjuster timestampAdjuster;

    /**
     * Creates a new instance.
     */
    public ScteMetadataDecoder() {
        sectionData = new ParsableByteArray();
        sectionHeader = new ParsableBitArray(1);
    }

    @Override
    public final Metadata decode(TimestampedBuffer inputBuffer, ByteBuffer buffer) {
        TimestampAdjuster adjuster = timestampAdjuster;
        // Reuse requires an exact match. An adjuster whose last adjusted timestamp is 1000 is
        // still replaced when a buffer arrives with timestamp 1001.
        boolean remap = adjuster == null;
        if (!remap) {
            long lastAdjustedTimestamp;
            // The value is read while holding the adjuster's monitor.
            synchronized (adjuster) {
                lastAdjustedTimestamp = adjuster.lastAdjustedTimestamp;
            }
            remap = inputBuffer.timestamp != lastAdjustedTimestamp;
        }
        if (remap) {
            // Establish a mapping between stream timestamps and player timestamps.
            timestampAdjuster = new TimestampAdjuster(inputBuffer.baseTimestamp);
            // The new adjuster is built from the base timestamp and then given base minus
            // timestamp. For example, base 5000 and timestamp 2000 pass 3000.
            timestampAdjuster.adjustSample(
                    inputBuffer.baseTimestamp - inputBuffer.timestamp);
        }

        // The length of the section is the buffer limit.
        byte[] sectionBytes = buffer.array();
        int sectionLength = buffer.limit();
        // Both readers share the array and length, and each keeps its own position.
        sectionData.reset(sectionLength, sectionBytes);
        sectionHeader.reset(sectionLength, sectionBytes);
        // Skips the header bits that come before the 33-bit PTS adjustment.
        sectionHeader.skipBits(39);

        // The top bit is read on its own and shifted up 32 places, and the low 32 bits are masked
        // so they stay unsigned as a long. For example, bits 1 and 0x00000010 give 4294967312.
        long ptsAdjustment = ((long) sectionHeader.readBits(1) << 32) | (sectionHeader.readBits(32) & 0xFFFFFFFFL);
        sectionHeader.skipBits(20);
        // Only the private command case uses this length.
        int spliceCommandLength = sectionHeader.readBits(12);
        int spliceCommandType = sectionHeader.readBits(8);

        SpliceCommand command = null;
        // Moves the byte reader past the header to the first command byte; the bit reader is not
        // used again.
        sectionData.skipBytes(14);

        // -9223372036854775807L marks an unset time.
        switch (spliceCommandType) {
            case 0:
                command = new SpliceNullCommand();
                break;
            case 4: {
                // Schedule: a count byte, then that many events; a count of zero gives an empty
                // event list.
                int spliceCount = sectionData.readUnsignedByte();
                ArrayList events = new ArrayList<>(spliceCount);
                for (int i = 0; i < spliceCount; i++) {
                    long spliceEventId = sectionData.readUnsignedInt();
                    // Only the top bit of this byte is the cancel flag. A cancelled event has no
                    // further fields and takes the defaults in the else branch.
                    boolean spliceEventCancelIndicator = (sectionData.readUnsignedByte() & 0x80) != 0;
                    ArrayList componentSplices = new ArrayList<>();
                    long utcSpliceTime;
                    long breakDurationUs;
                    boolean outOfNetworkIndicator;
                    boolean programSpliceFlag;
                    boolean autoReturn;
                    int uniqueProgramId;
                    int availNum;
                    int availsExpected;
                    if (!spliceEventCancelIndicator) {
                        int flags = sectionData.readUnsignedByte();
                        outOfNetworkIndicator = (flags & 0x80) != 0;
                        programSpliceFlag = (flags & 0x40) != 0;
                        boolean durationFlag = (flags & 0x20) != 0;
                        // Schedule times are kept as raw 32-bit values and never pass through the
                        // adjuster, unlike the insert and time signal cases.
                        utcSpliceTime = programSpliceFlag ? sectionData.readUnsignedInt() : -9223372036854775807L;
                        // Component splices are read only when the splice is not program-wide;
                        // otherwise the list stays empty.
                        if (!programSpliceFlag) {
                            int componentCount = sectionData.readUnsignedByte();
                            componentSplices = new ArrayList<>(componentCount);
                            for (int j = 0; j < componentCount; j++) {
                                int componentTag = sectionData.readUnsignedByte();
                                long componentUtcSpliceTime = sectionData.readUnsignedInt();
                                componentSplices.add(new SpliceScheduleCommand.ComponentSplice(componentTag, componentUtcSpliceTime));
                            }
                        }
                        if (durationFlag) {
                            long firstByte = sectionData.readUnsignedByte();
                            autoReturn = (firstByte & 0x80L) != 0L;
                            // The duration is 33 bits: the low bit of the first byte sits above a
                            // 32-bit value, counted in 90 kHz ticks. Multiplying by 1000 and
                            // dividing by 90 gives microseconds, so 90000 ticks become 1000000.
                            // Multiplying first keeps precision, and 2^33 times 1000 still fits in
                            // a long.
                            breakDurationUs = ((firstByte & 1L) << 32 | sectionData.readUnsignedInt()) * 1000L / 90L;
                        } else {
                            breakDurationUs = -9223372036854775807L;
                            autoReturn = false;
                        }
                        // These three fields follow in this order whether or not a duration was
                        // present.
                        uniqueProgramId = sectionData.readUnsignedShort();
                        availNum = sectionData.readUnsignedByte();
                        availsExpected = sectionData.readUnsignedByte();
                    } else {
                        utcSpliceTime = -9223372036854775807L;
                        breakDurationUs = -9223372036854775807L;
                        outOfNetworkIndicator = false;
                        programSpliceFlag = false;
                        autoReturn = false;
                        uniqueProgramId = 0;
                        availNum = 0;
                        availsExpected = 0;
                    }
                    events.add(new SpliceScheduleCommand.Event(spliceEventId, spliceEventCancelIndicator, outOfNetworkIndicator,
                            programSpliceFlag, componentSplices, utcSpliceTime, autoReturn, breakDurationUs,
                            uniqueProgramId, availNum, availsExpected));
                }
                command = new SpliceScheduleCommand(events);
                break;
            }
            case 5: {
                // Insert: the layout matches a schedule event, except that times are PTS values
                // parsed with the adjustment and also mapped to player time.
                long spliceEventId = sectionData.readUnsignedInt();
                boolean spliceEventCancelIndicator = (sectionData.readUnsignedByte() & 0x80) != 0;
                List componentSplices = Collections.emptyList();
                long programSplicePts;
                long breakDurationUs = -9223372036854775807L;
                boolean outOfNetworkIndicator;
                boolean programSpliceFlag;
                boolean spliceImmediateFlag;
                boolean autoReturn;
                int uniqueProgramId;
                int availNum;
                int availsExpected;
                if (!spliceEventCancelIndicator) {
                    int flags = sectionData.readUnsignedByte();
                    outOfNetworkIndicator = (flags & 0x80) != 0;
                    programSpliceFlag = (flags & 0x40) != 0;
                    boolean durationFlag = (flags & 0x20) != 0;
                    spliceImmediateFlag = (flags & 0x10) != 0;
                    // A time is read only for a program-wide splice that is not immediate;
                    // otherwise it stays unset.
                    programSplicePts = programSpliceFlag && !spliceImmediateFlag
                            ? TimeSignalCommand.parseSpliceTime(ptsAdjustment, sectionData)
                            : -9223372036854775807L;
                    if (!programSpliceFlag) {
                        int componentCount = sectionData.readUnsignedByte();
                        ArrayList components = new ArrayList<>(componentCount);
                        for (int i = 0; i < componentCount; i++) {
                            int componentTag = sectionData.readUnsignedByte();
                            long componentSplicePts;
                            // Immediate component splices carry no time bytes, so nothing is read
                            // for them.
                            if (!spliceImmediateFlag) {
                                componentSplicePts = TimeSignalCommand.parseSpliceTime(ptsAdjustment, sectionData);
                            } else {
                                componentSplicePts = -9223372036854775807L;
                            }
                            // Each component keeps both its raw PTS and the adjuster's mapped
                            // value. timestampAdjuster is non-null here because decode creates one
                            // when it is missing.
                            components.add(new SpliceInsertCommand.ComponentSplice(componentTag, componentSplicePts,
                                    timestampAdjuster.adjustPts(componentSplicePts)));
                        }
                        componentSplices = components;
                    }
                    if (durationFlag) {
                        long firstByte = sectionData.readUnsignedByte();
                        autoReturn = (firstByte & 0x80L) != 0L;
                        breakDurationUs = ((firstByte & 1L) << 32 | sectionData.readUnsignedInt()) * 1000L / 90L;
                    } else {
                        autoReturn = false;
                    }
                    uniqueProgramId = sectionData.readUnsignedShort();
                    availNum = sectionData.readUnsignedByte();
                    availsExpected = sectionData.readUnsignedByte();
                } else {
                    programSplicePts = -9223372036854775807L;
                    breakDurationUs = -9223372036854775807L;
                    outOfNetworkIndicator = false;
                    programSpliceFlag = false;
                    spliceImmediateFlag = false;
                    autoReturn = false;
                    uniqueProgramId = 0;
                    availNum = 0;
                    availsExpected = 0;
                }
                // The program PTS is passed through the adjuster even when it holds the unset
                // value.
                command = new SpliceInsertCommand(spliceEventId, spliceEventCancelIndicator, outOfNetworkIndicator,
                        programSpliceFlag, spliceImmediateFlag, programSplicePts,
                        timestampAdjuster.adjustPts(programSplicePts), componentSplices, autoReturn,
                        breakDurationUs, uniqueProgramId, availNum, availsExpected);
                break;
            }
            case 6: {
                // Time signal: a single splice time, stored both raw and adjusted.
                long spliceTime = TimeSignalCommand.parseSpliceTime(ptsAdjustment, sectionData);
                command = new TimeSignalCommand(spliceTime, timestampAdjuster.adjustPts(spliceTime));
                break;
            }
            case 255: {
                // The 4-byte identifier counts toward the command length, so 4 is subtracted to
                // leave the number of private bytes.
                long identifier = sectionData.readUnsignedInt();
                spliceCommandLength -= 4;
                // 14 header bytes and the 4-byte identifier precede the private bytes.
                if (spliceCommandLength < 0 || spliceCommandLength > sectionLength - 18) {
                    // A negative or oversized length leaves command null, which gives an empty
                    // Metadata. For example, sectionLength 30 allows up to 12 private bytes, so a
                    // command length of 20 leaves 16 and is dropped.
                    break;
                }
                // The array is sized to exactly the private bytes that follow the identifier.
                byte[] commandBytes = new byte[spliceCommandLength];
                sectionData.readBytes(0, commandBytes, spliceCommandLength);
                command = new PrivateCommand(identifier, ptsAdjustment, commandBytes);
                break;
            }
            // Unknown command types also leave command null.
            default:
                break;
        }
        // The result is never null: a missing command gives an empty Metadata.
        return command == null ? new Metadata() : new Metadata(command);
    }
}
