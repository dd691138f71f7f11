// Stand-in for ExoPlayer's ColorInfo under its obfuscated name.
package n6

class a_2(
    @JvmField val colorSpace: Int,
    @JvmField val colorRange: Int,
    @JvmField val colorTransfer: Int,
    @JvmField val hdrStaticInfo: ByteArray?,
) : e6.b_2
