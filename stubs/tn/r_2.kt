// Stand-in for Kotlin's collection extensions (CollectionsKt) under their obfuscated name.
package tn

object r_2 {
    /** first */
    @JvmStatic
    fun <T> L0(list: List<T>): T = list.first()

    /** last */
    @JvmStatic
    fun <T> R0(list: List<T>): T = list.last()

    /** flatten */
    @JvmStatic
    fun f1(lists: List<*>): List<Any?> = lists.flatMap { it as Iterable<*> }
}
