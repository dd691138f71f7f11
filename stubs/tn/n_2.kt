// Stand-in for Kotlin's mutable-list extensions under their obfuscated name.
package tn

object n_2 {
    /** reverse */
    @JvmStatic
    fun <T> E0(list: MutableList<T>) = list.reverse()
}
