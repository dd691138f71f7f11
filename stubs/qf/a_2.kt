// Stand-in for Firebase transport's ClientMetrics under its obfuscated name; a_3 is its builder.
package qf

class a_2(
    @JvmField val window: f?,
    @JvmField val logSourceMetrics: List<d_2>,
    @JvmField val globalMetrics: b_2?,
    @JvmField val appNamespace: String?,
) {
    class a_3 {
        @JvmField var a: f? = null
        @JvmField val b: MutableList<d_2> = ArrayList()
        @JvmField var c: b_2? = null
        @JvmField var d: String? = null
    }
}
