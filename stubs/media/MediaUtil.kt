// Stand-in for ExoPlayer's Util under a renamed name: the MSB-first CRC-32 table (polynomial 0x04C11DB7) of MPEG sections; level is a merged static the section reader reads and does not use.
package media

object MediaUtil {
    @JvmField
    val level: Int = 0

    @JvmField
    val crcTable: IntArray = IntArray(256) { i ->
        var r = i shl 24
        repeat(8) { r = if (r and 0x80000000.toInt() != 0) (r shl 1) xor 0x04C11DB7 else r shl 1 }
        r
    }
}
