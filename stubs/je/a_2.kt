// Stand-in for an obfuscated Facebook SDK feature object: a is its instance.
package je

object a_2 {
    @JvmField
    val a: a_2 = this
}
