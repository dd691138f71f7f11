// Stand-in for Firebase Remote Config under a renamed name: hands reads and activation on to FirebaseRemoteConfig.
package app.metadata

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfig private constructor(private val real: FirebaseRemoteConfig) {
    fun getString(key: String): String = real.getString(key)

    fun activate(): Task<Boolean> = real.activate()

    companion object {
        private val shared by lazy { RemoteConfig(FirebaseRemoteConfig.getInstance()) }

        @JvmStatic
        fun getInstance(): RemoteConfig = shared
    }
}
