// Stand-in for ExoPlayer's ParsableBitArray under a renamed name: reads big-endian bit fields from a byte array.
package parsing

class ParsableBitArray(size: Int) {
    private var data = ByteArray(size)
    private var byteLimit = size
    private var bitOffset = 0

    fun reset(limit: Int, data: ByteArray) {
        this.data = data
        byteLimit = limit
        bitOffset = 0
    }

    fun skipBits(count: Int) {
        bitOffset += count
        check(bitOffset <= byteLimit * 8)
    }

    /** Reads up to 32 bits as an int (32 bits come back as their two's-complement int). */
    fun readBits(count: Int): Int {
        var value = 0L
        repeat(count) {
            val bit = (data[bitOffset / 8].toInt() shr (7 - bitOffset % 8)) and 1
            value = (value shl 1) or bit.toLong()
            bitOffset++
        }
        check(bitOffset <= byteLimit * 8)
        return value.toInt()
    }
}
