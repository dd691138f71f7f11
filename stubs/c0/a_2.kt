// Stand-in for AndroidX ContextCompat's lock object under its obfuscated name: a, which the decompiled colour lookups read first.
package c0

object a_2 {
    @JvmField
    val a: Any = Any()
}
