// Stand-in for ExoPlayer's ParsableByteArray under a renamed name: big-endian reads from a byte array with a position and a limit.
package app.bytes

open class ParsableBytes @JvmOverloads constructor(size: Int = 0) {
    @JvmField var data: ByteArray = ByteArray(size)
    @JvmField var position: Int = 0
    @JvmField var limit: Int = size

    fun reset(limit: Int, data: ByteArray) {
        this.data = data
        this.limit = limit
        position = 0
    }

    fun setPosition(position: Int) {
        require(position in 0..limit)
        this.position = position
    }

    fun setLimit(limit: Int) {
        require(limit in 0..data.size)
        this.limit = limit
    }

    /** Grows the array to at least [minimumCapacity], keeping its bytes. */
    fun ensureCapacity(minimumCapacity: Int) {
        if (minimumCapacity > data.size) data = data.copyOf(minimumCapacity)
    }

    /** Moves on unchecked: reading past the array is what fails. */
    fun skipBytes(count: Int) {
        position += count
    }

    /** Copies [length] bytes into [buffer] from [offset]. */
    fun readBytes(offset: Int, buffer: ByteArray, length: Int) {
        System.arraycopy(data, position, buffer, offset, length)
        position += length
    }

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF

    fun readUnsignedShort(): Int = (readUnsignedByte() shl 8) or readUnsignedByte()

    fun readUnsignedInt(): Long = (readUnsignedShort().toLong() shl 16) or readUnsignedShort().toLong()
}
