// Stand-in for Firebase Remote Config under its obfuscated name: e() the instance, b(seconds) fetch, d(key) a boolean, f(key) a number. No server and no defaults are set, so every key reads Firebase's static default.
package ek

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class e_2 private constructor() {
    fun b(minimumFetchIntervalInSeconds: Long): Task<Void> = Tasks.forResult(null)

    fun d(key: String): Boolean = false

    fun f(key: String): Double = 0.0

    companion object {
        private val instance = e_2()

        fun e(): e_2 = instance
    }
}
