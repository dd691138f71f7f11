// Stand-in for ExoPlayer's Assertions under a renamed name.
package common

object Assertions {
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }
}
