// Stand-in for Kotlin's CharSequence.contains(other, ignoreCase) and indexOf$default under a renamed name.
package oo

object StringSplitter {
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)

    /** indexOf$default: bit 2 of defaults keeps startIndex 0, bit 4 ignoreCase false. */
    @JvmStatic
    fun indexOf(text: CharSequence, string: String, startIndex: Int, ignoreCase: Boolean, defaults: Int): Int =
        text.indexOf(string, startIndex, ignoreCase)
}
