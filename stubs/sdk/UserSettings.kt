// Stand-in for the Facebook SDK's UserSettingsManager under a renamed name: the auto-log setting, on unless the app turns it off.
package sdk

object UserSettings {
    class Setting(private var value: Boolean) {
        fun getValue(): Boolean = value
    }

    @JvmField
    val autoLogSetting = Setting(true)

    fun ensureInitialized() {}
}
