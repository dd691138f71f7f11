// Stand-in for AndroidX Activity's Cancellable under its obfuscated name.
package androidx.activity

fun interface a_2 {
    fun cancel()
}
