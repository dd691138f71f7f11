// Stand-in for an R8-merged holder of library helpers: Kotlin's lazy(mode, initializer) and ExoPlayer's Assertions.checkArgument.
package a

object b_2 {
    @JvmStatic
    fun <T> P(mode: Int, initializer: () -> T): Lazy<T> = Lazies.lazy(mode, initializer)

    @JvmStatic
    fun m(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }
}
