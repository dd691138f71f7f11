// Stand-in for the subscriptions SDK's read-only map of access levels and subscriptions.
package com.selnodex.utils

class ImmutableMap<K, V>(private val map: Map<K, V>) : Map<K, V> by map {
    override fun toString(): String = map.toString()
}
