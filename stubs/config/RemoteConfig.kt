// Stand-in for Firebase Remote Config's entry point under a renamed name: getInstance hands out the remote config stand-in.
package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfig private constructor() {
    companion object {
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    }
}
