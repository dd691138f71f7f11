// Stand-in for AndroidX's Preconditions under a renamed name.
package common

object Lazies {
    @JvmStatic
    fun checkArgument(expression: Boolean, message: String) {
        require(expression) { message }
    }
}
