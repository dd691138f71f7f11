/*
 * Reads a byte buffer in big-endian order: skipBytes moves the position by a relative amount, and
 * readUnsignedInt widens four bytes to a non-negative long.
 */
package app.emoji2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class BufferReader {

    public final ByteBuffer buffer;

    public BufferReader(ByteBuffer buffer) {
        this.buffer = buffer;
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public final void skipBytes(int bytes) throws IOException {
        buffer.position(buffer.position() + bytes);
    }

    public final long readUnsignedInt() throws IOException {
        return ((long) buffer.getInt()
        ) & 4294967295L;
    }
}
