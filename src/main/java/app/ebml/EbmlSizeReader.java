package app.ebml;

import app.extractor.StreamReader;

import app.media.ScratchBuffer;

import java.io.IOException;

/**
 * Reads variable-length integers and counts the bytes consumed.
 */
public final class EbmlSizeReader {
    public int bytesRead;
    public final ScratchBuffer scratch = new ScratchBuffer(8);

    /**
     * Reads a variable-length integer from a stream, or returns Long.MIN_VALUE if the first byte is zero.
     */
    public long readVint(StreamReader input) throws IOException {
        // The first byte alone fixes how many more bytes belong to this value.
        input.readFully(scratch.data, /* off= */ 0, /* len= */ 1, /* allowEndOfInput= */ false);
        int leadingZeros = scratch.data[0] & 0xFF;
        // A zero first byte has no marker bit. Long.MIN_VALUE is returned, and bytesRead is not
        // advanced for the byte already consumed.
        if (leadingZeros == 0) {
            return Long.MIN_VALUE;
        }
        // Find size mask.
        int bitMask = 0x80; int sizeLength = 0;
        // Finds the highest set bit. For example, a first byte of 0x40 gives bitMask 0x40 and
        // sizeLength 1, so one more byte follows.
        while ((leadingZeros & bitMask) == 0) {
            bitMask >>= 1; sizeLength++;
        }
        // The marker bit is cleared so that it is not part of the value, so 0x41 contributes 0x01.
        leadingZeros &= ~bitMask;
        input.readFully(scratch.data, /* off= */ 1, sizeLength, /* allowEndOfInput= */ false);
        long result = leadingZeros; int idx = 0;
        while (idx < sizeLength) {
            // The pre-increment reads data[1] through data[sizeLength]; data[0] holds the first
            // byte.
            result = (result << 8) + (scratch.data[++idx] & 0xFF);
        }
        // Counts the first byte plus the sizeLength following bytes.
        bytesRead += 1 + sizeLength;
        return result;
    }
}
