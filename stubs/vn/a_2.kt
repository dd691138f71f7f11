// Stand-in for Kotlin's NaturalOrderComparator under its obfuscated name: m compares Comparables in their natural order.
package vn

object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val m: Comparator<Comparable<*>> = Comparator { a, b -> (a as Comparable<Any>).compareTo(b) }
}
