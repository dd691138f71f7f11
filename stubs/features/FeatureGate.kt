// Stand-in for the Facebook SDK's feature checks under a renamed name: registered checks wait for the SDK's settings, which never arrive here.
package features

object FeatureGate {
    @JvmStatic
    fun register(listener: FeatureListener) {}
}
