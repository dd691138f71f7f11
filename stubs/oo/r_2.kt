// Stand-in for Kotlin's CharSequence.split(delimiters) with its defaults under its obfuscated name: limit and the default mask as the call passes them.
package oo

object r_2 {
    @JvmStatic
    fun g1(text: CharSequence, delimiters: Array<String>, limit: Int, mask: Int): List<String> =
        text.split(*delimiters, limit = if (mask and 4 != 0) 0 else limit)
}
