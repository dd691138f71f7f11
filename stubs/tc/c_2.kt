// Stand-in for an obfuscated library class whose two static list fields the merged dispatcher sets.
package tc

object c_2 {
    @JvmField
    var f: List<*>? = null

    @JvmField
    var g: List<*>? = null
}
