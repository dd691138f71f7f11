// Stand-in for Firebase Remote Config under its renamed name: hands reads on to FirebaseRemoteConfig's defaults.
package config

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfig private constructor(private val real: FirebaseRemoteConfig) {

    fun getString(key: String): String = real.getString(key)

    fun getBoolean(key: String): Boolean = real.getBoolean(key)

    fun getLong(key: String): Long = real.getLong(key)

    fun getNumber(key: String): Long = getLong(key)

    /**
     * Fetches with interval zero, unlike FirebaseRemoteConfig.fetch(), which uses the configured
     * minimum fetch interval.
     */
    fun fetch(): Task<Void?> = real.fetch(0)

    fun fetchAndActivate(): Task<Boolean> = real.fetchAndActivate()

    companion object {
        private val shared by lazy { RemoteConfig(FirebaseRemoteConfig.getInstance()) }

        @JvmStatic
        fun getInstance(): RemoteConfig = shared
    }
}
