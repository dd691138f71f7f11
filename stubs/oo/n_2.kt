// Stand-in for Kotlin's String?.equals(other, ignoreCase) under its obfuscated name.
package oo

object n_2 {
    @JvmStatic
    fun I0(text: String?, other: String?, ignoreCase: Boolean): Boolean = text.equals(other, ignoreCase)
}
