// Stand-in for Firebase Cloud Messaging: hands out this install's device token; no push service is
// reached. Its obfuscated members are the ones the app's merged dispatchers touch.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    /** Stands for the Firebase app settings: h() is the data-collection default. */
    class AppSettings internal constructor() {
        fun h(): Boolean = true
    }

    /** Stands for the auto-init setting: a() loads it, c is the value set locally. */
    class a_2 internal constructor(@JvmField val `this$0`: FirebaseMessaging) {
        @JvmField var c: Boolean? = null
        fun a() {}
    }

    @JvmField val a = AppSettings()
    @JvmField val g = a_2(this)

    private val token: String = UUID.randomUUID().toString().replace("-", "")

    /** getToken under its obfuscated name. */
    fun c(): Task<String> = Tasks.forResult(token)

    companion object {
        /** Stands for the token store. */
        @JvmField val n = y()

        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
