// Stand-in for a merged comparator class under a renamed name; branch 3 orders error reports newest first.
package sorting

@Suppress("UNCHECKED_CAST")
class Comparators(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (a as Comparable<Any?>).compareTo(b)
}
