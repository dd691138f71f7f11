// Stand-in for Kotlin's toMutableList under its obfuscated name.
package tn

fun <T> Collection<T>.f1(): MutableList<T> = toMutableList()
