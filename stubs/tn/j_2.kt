// Stand-in for Kotlin's array extensions (ArraysKt) under their obfuscated name.
package tn

object j_2 {
    /** indexOf */
    @JvmStatic
    fun <T> D0(array: Array<out T>, element: T): Int = array.indexOf(element)
}
