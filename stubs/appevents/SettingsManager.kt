// Stand-in for the Facebook SDK's FetchedAppSettingsManager under a renamed name; Callback hears that settings are loaded.
package appevents

class SettingsManager private constructor() {
    interface Callback {
        fun onSettingsReady()
    }
}
