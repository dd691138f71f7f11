// Stand-in for the Facebook access token of the signed-in user.
package com.facebook

import java.util.Date

class AccessToken(val token: String, val applicationId: String?, val userId: String, val expires: Date) {
    val isExpired: Boolean
        get() = Date().after(expires)

    companion object {
        @Volatile
        private var current: AccessToken? = null

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = current

        @JvmStatic
        fun setCurrentAccessToken(token: AccessToken?) {
            // The token is held in memory only; the SDK also caches it and broadcasts the change.
            current = token
        }
    }
}
