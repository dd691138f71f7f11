// Stand-in for Kotlin's Intrinsics.stringPlus under a renamed name.
package util

object Strings {
    @JvmStatic
    fun concat(first: String?, second: Any?): String = first + second
}
