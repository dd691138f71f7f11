// Stand-ins for Guava's ImmutableCollection (m_2), ImmutableList (o_2, q copies; a_2 its Builder with c add and e build, n its empty iterator), its RegularImmutableList (c0_2, q the empty one), Ordering (b0_2) and ImmutableMap (p, a copies) under their obfuscated names.
package com.google.common.collect

abstract class m_2<E> internal constructor(private val items: List<E>) : java.util.AbstractList<E>() {
    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]
}

open class o_2<E> internal constructor(items: List<E>) : m_2<E>(items) {
    class a_2<E> {
        private val items = ArrayList<E>()

        fun c(item: E): a_2<E> {
            items.add(item)
            return this
        }

        fun e(): c0_2<E> = c0_2.of(items)
    }

    class b_2<E> internal constructor(private val list: List<E>) : ListIterator<E> by list.listIterator()

    companion object {
        @JvmField
        val n: b_2<Any?> = b_2(emptyList())

        @JvmStatic
        fun <E> q(items: Collection<E>): o_2<E> = c0_2.of(items)
    }
}

class c0_2<E> private constructor(items: List<E>) : o_2<E>(items) {
    companion object {
        @JvmField
        val q: c0_2<Nothing> = c0_2(emptyList())

        @JvmStatic
        fun <E> of(items: Collection<E>): c0_2<E> = c0_2(ArrayList(items))
    }
}

abstract class b0_2<T> : Comparator<T>

class p<K, V> private constructor(private val map: Map<K, V>) : java.util.AbstractMap<K, V>() {
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = java.util.Collections.unmodifiableMap(map).entries

    companion object {
        @JvmStatic
        fun <K, V> a(map: Map<out K, V>): p<K, V> = p(LinkedHashMap(map))
    }
}
