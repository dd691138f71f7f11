// Stand-in for a Facebook SDK feature under a renamed name: whether it is on; initializing it needs the SDK's server.
package featureinit

object EventFeature {
    @JvmField
    var enabled = false

    @JvmStatic
    fun initialize() {}
}
