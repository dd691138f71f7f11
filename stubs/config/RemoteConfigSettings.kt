// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings under a renamed name (fetch timeout), and setConfigSettingsAsync on the renamed config: there is no server, so the settings only complete.
package config

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class RemoteConfigSettings private constructor(val fetchTimeoutInSeconds: Long) {
    class Builder {
        private var timeout = 60L

        fun setFetchTimeoutInSeconds(seconds: Long): Builder = apply { timeout = seconds }

        fun build(): RemoteConfigSettings = RemoteConfigSettings(timeout)
    }
}

fun RemoteConfig.setConfigSettingsAsync(settings: RemoteConfigSettings): Task<Void?> = Tasks.forResult(null)
