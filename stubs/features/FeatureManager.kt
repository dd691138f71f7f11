// Stand-in for the Facebook SDK's FeatureManager under a renamed name: its features and the callback told whether one is on.
package features

object FeatureManager {
    enum class Feature { CrashReport, ErrorReport, AnrReport }

    interface Callback {
        fun setActive(enabled: Boolean)
    }
}
