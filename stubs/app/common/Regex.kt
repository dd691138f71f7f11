// Stand-in for ExoPlayer's CodecSpecificDataUtil under a renamed name (its Kotlin file class RegexKt): the NAL start code and the RFC 6381 codec strings of AVC and HEVC.
package app.common

@JvmField
val NAL_START_CODE = byteArrayOf(0, 0, 0, 1)

fun buildAvcCodecString(profileIdc: Int, constraintFlags: Int, levelIdc: Int): String =
    String.format("avc1.%02X%02X%02X", profileIdc, constraintFlags, levelIdc)

fun buildHevcCodecString(
    profileSpace: Int,
    tierFlag: Boolean,
    profileIdc: Int,
    compatibilityFlags: Int,
    constraintBytes: IntArray,
    levelIdc: Int
): String {
    val builder = StringBuilder(
        String.format(
            java.util.Locale.US, "hvc1.%s%d.%X.%c%d",
            arrayOf("", "A", "B", "C")[profileSpace], profileIdc, compatibilityFlags, if (tierFlag) 'H' else 'L', levelIdc
        )
    )
    var end = constraintBytes.size
    while (end > 0 && constraintBytes[end - 1] == 0) end--
    for (i in 0 until end) builder.append(String.format(".%02X", constraintBytes[i]))
    return builder.toString()
}
