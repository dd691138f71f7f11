// Stand-in for Kotlin's merged nullsFirst/nullsLast comparators under their obfuscated name: kind 2 orders nulls last, other kinds first.
package n1

class u_2<T : Any>(private val comparator: Comparator<in T>, private val kind: Int) : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int {
        if (a === b) return 0
        if (a == null) return if (kind == 2) 1 else -1
        if (b == null) return if (kind == 2) -1 else 1
        return comparator.compare(a, b)
    }
}
