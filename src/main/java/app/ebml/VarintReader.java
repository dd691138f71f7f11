package app.ebml;

import app.extractor.StreamReader;

import java.io.IOException;

/**
 * Reads variable integers.
 */
public final class VarintReader {
    /**
     * Entry i is the marker bit for a varint of i + 1 bytes, so 0x80 means 1 byte and 0x01 means 8
     * bytes.
     */
    public static final long[] LENGTH_MASKS = new long[]{
            0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L
    };
    public final byte[] scratch = new byte[8];

    public int readState;
    public int varintLength;

    /**
     * Builds a varint from its first {@code varintLength} bytes, clearing the length bit if {@code excludeMask} is set.
     */
    public static long assembleVarint(byte[] varintBytes, int varintLength, boolean excludeMask) {
        // Example: bytes {0x41, 0x02}, length 2, excludeMask true. 0x41 & ~0x40 = 0x01, which then
        // becomes 0x0102 = 258.
        long varint = varintBytes[0] & 0xFFL;
        if (excludeMask) {
            varint &= ~LENGTH_MASKS[varintLength - 1];
        }
        for (int i = 1; i < varintLength; i++) {
            varint = varint << 8 | varintBytes[i] & 0xFFL;
        }
        return varint;
    }

    // Returns the varint, -1 at the end of input, or -2 if it is longer than maxAllowedLength.
    public final long readVarint(StreamReader input, boolean isFirstSample, boolean excludeMask, int maxAllowedLength) throws IOException {
        // readState 1 means the length was already found by an earlier call that threw before
        // completing, so the first byte is not examined again.
        if (readState == 0) {
            // End of input is tolerated only when isFirstSample is set. In that case -1 is
            // returned and readState stays 0.
            if (!input.peekFully(scratch, /* offset= */ 0, /* length= */ 1, /* allowEndOfInput= */ isFirstSample)
            ) {
                return -1L;
            }
            // Determine the length of the varint based on the leading bits.
            int firstByte = scratch[0] & 0xFF;
            int length = -1;
            for (int i = 0; i < 8; i++) {
                if ((LENGTH_MASKS[i] & firstByte) != 0L) {
                    length = i + 1;
                    break;
                }
            }
            varintLength = length;
            // Only a zero first byte gets here, since any other byte has a bit matching one of the
            // eight masks.
            if (varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            readState = 1;
        }
        // An over-long varint resets the state so the next call starts again from the first byte.
        if (varintLength > maxAllowedLength) {
            readState = 0;
            return -2L;
        }
        if (varintLength != 1) {
            input.peekFully(scratch, /* offset= */ 1, /* length= */ varintLength - 1, /* allowEndOfInput= */ false
            );
        }
        // The state is reset before returning, so each successful call leaves the reader ready for
        // a new varint.
        readState = 0;
        return assembleVarint(scratch, varintLength, excludeMask);
    }
}
