// Stand-in for Firebase transport's LogSourceMetrics under its obfuscated name.
package qf

class d_2(@JvmField val logSource: String, @JvmField val logEventDropped: List<c_2>) {
    companion object {
        @JvmField
        val c: Int = 0
    }
}
