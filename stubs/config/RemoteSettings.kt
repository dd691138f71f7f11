// Stand-in for Firebase Remote Config under a renamed name: reads the configured (default) values.
package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteSettings private constructor() {
    fun getString(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)

    companion object {
        private val instance = RemoteSettings()

        @JvmStatic
        fun getInstance(): RemoteSettings = instance
    }
}
