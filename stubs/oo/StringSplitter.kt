// Stand-in for Kotlin's CharSequence.contains(other, ignoreCase) under a renamed name.
package oo

object StringSplitter {
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)
}
