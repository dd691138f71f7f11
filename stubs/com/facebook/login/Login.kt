// Stand-ins for Facebook Login: logIn hands back the device user's token to the registered callback.
package com.facebook.login

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import java.util.Date
import java.util.UUID

class LoginResult(val accessToken: AccessToken, val recentlyGrantedPermissions: Set<String>)

class LoginManager private constructor() {
    private var callback: FacebookCallback<LoginResult>? = null

    fun logIn(activity: Activity, permissions: Collection<String>?) {
        val granted = permissions.orEmpty().toSet()
        Handler(Looper.getMainLooper()).post {
            val token = AccessToken(
                "EAA" + UUID.randomUUID().toString().replace("-", ""), null,
                deviceUser["id"].orEmpty(), Date(System.currentTimeMillis() + 60L * 24 * 3600 * 1000),
            )
            AccessToken.setCurrentAccessToken(token)
            callback?.onSuccess(LoginResult(token, granted))
        }
    }

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        this.callback = callback
    }

    fun logOut() {
        AccessToken.setCurrentAccessToken(null)
    }

    companion object {
        private val instance = LoginManager()

        /** The Facebook user on the device whose profile a login hands back; tests may replace it. */
        @JvmStatic
        var deviceUser: Map<String, String> = mapOf(
            "id" to "10000000000000001", "name" to "Example User", "first_name" to "Example",
            "last_name" to "User", "email" to "user@example.com",
        )

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}

/** Stand-in for the device-login dialog; j0 is its obfuscated cancel action. */
open class DeviceAuthDialog {
    open fun j0() {}
}

/** Stands for the login client's callback interface under its obfuscated name. */
class LoginClient private constructor() {
    interface c_2
}
