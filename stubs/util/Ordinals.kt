// Stand-in for Kotlin's Intrinsics.areEqual on ints under a renamed name.
package util

object Ordinals {
    @JvmStatic
    fun equal(first: Int, second: Int): Boolean = first == second
}
