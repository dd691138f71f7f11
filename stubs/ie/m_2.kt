// Stand-in for an obfuscated Facebook SDK feature class whose marker field the merged dispatcher reads.
package ie

object m_2 {
    @JvmField
    val a: Int = 0
}
