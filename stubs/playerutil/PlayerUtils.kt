// Stand-in for ExoPlayer's Util under a renamed name: constrainValue.
package playerutil

object PlayerUtils {
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}
