// Stand-in for R8's enum unboxing utility under a renamed name: an unboxed enum value is its ordinal plus one (0 is null).
package app.enums

object EnumUtils {
    @JvmStatic
    fun ordinal(unboxed: Int): Int = unboxed - 1
}
