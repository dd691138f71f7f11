// Stand-in for Kotlin's lazy(LazyThreadSafetyMode, initializer) under a renamed name; the mode comes as its ordinal + 1.
package a

object Lazies {
    fun <T> lazy(mode: Int, initializer: () -> T): Lazy<T> =
        kotlin.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer)
}
