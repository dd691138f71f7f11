// Stand-in for the Facebook SDK's auto-logging setting under a renamed name (on unless the app turns it off).
package sdk

object SdkSettings {
    @JvmStatic
    var autoLogEnabled: Boolean = true

    @JvmStatic
    fun isAutoLogEnabled(): Boolean = autoLogEnabled
}
