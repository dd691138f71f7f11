// Stand-in for ExoPlayer's MediaCodecUtil under its obfuscated name: a is the codec profile pattern, f the score provider.
package t6

import java.util.regex.Pattern

object q_2 {
    @JvmField
    val a: Pattern = Pattern.compile("^\\D?(\\d+)$")

    interface f {
        fun b(codecInfo: Any?): Int
    }
}
