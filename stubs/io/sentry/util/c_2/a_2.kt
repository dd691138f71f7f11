// Stand-in for Sentry's hint consumer under its obfuscated name.
package io.sentry.util.c_2

fun interface a_2<T> {
    fun accept(value: T)
}
