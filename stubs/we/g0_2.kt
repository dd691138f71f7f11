// Stand-in for the Facebook SDK's Utility under its obfuscated name: a is its instance.
package we

object g0_2 {
    @JvmField
    val a: g0_2 = this
}
