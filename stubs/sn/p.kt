// Stand-in for Kotlin's Unit under its obfuscated name; a is Unit.INSTANCE.
package sn

object p {
    @JvmField
    val a: Unit = Unit
}
