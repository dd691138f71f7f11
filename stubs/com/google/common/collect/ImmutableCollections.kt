// Stand-ins for Guava's ImmutableList (o_2, q copies), its empty RegularImmutableList (c0_2.q) and ImmutableMap (p, a copies) under their obfuscated names.
package com.google.common.collect

class o_2<E> private constructor(private val items: List<E>) : java.util.AbstractList<E>() {
    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    companion object {
        @JvmStatic
        fun <E> q(items: Collection<E>): o_2<E> = o_2(ArrayList(items))
    }
}

class c0_2 private constructor() {
    companion object {
        @JvmField
        val q: o_2<Nothing> = o_2.q(emptyList())
    }
}

class p<K, V> private constructor(private val map: Map<K, V>) : java.util.AbstractMap<K, V>() {
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = java.util.Collections.unmodifiableMap(map).entries

    companion object {
        @JvmStatic
        fun <K, V> a(map: Map<out K, V>): p<K, V> = p(LinkedHashMap(map))
    }
}
