// Stand-in for Firebase Remote Config under its obfuscated name: e() the instance, b(seconds) fetch, d(key) a boolean, f(key) a number. No server: every key reads the remote config stand-in (its published values, else the defaults set through setDefaultsAsync, else Firebase's static default).
package ek

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class e_2 private constructor() {
    fun b(minimumFetchIntervalInSeconds: Long): Task<Void> = Tasks.forResult(null)

    fun d(key: String): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(key)

    fun f(key: String): Double = FirebaseRemoteConfig.getInstance().getString(key).toDoubleOrNull() ?: 0.0

    companion object {
        private val instance = e_2()

        fun e(): e_2 = instance
    }
}
