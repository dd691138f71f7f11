// Stand-in for a merged Facebook SDK feature callback under a renamed name; branch 22 would start crash report sending against the SDK's server, which is not reachable here.
package callbacks

class CallbackDispatcher(private val kind: Int) : features.FeatureManager.Callback {
    override fun setActive(enabled: Boolean) {}
}
