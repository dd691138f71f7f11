// Stand-in for Kotlin's Triple under a renamed package.
package sn

typealias Triple<A, B, C> = kotlin.Triple<A, B, C>
