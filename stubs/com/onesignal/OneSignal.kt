// Stand-in for OneSignal's main class under its public name; the same calls as j3_2.
package com.onesignal

object OneSignal {
    @JvmStatic
    fun S(externalId: String?, handler: Any?) = j3_2.S(externalId, handler)

    @JvmStatic
    fun R(email: String?, handler: Any?) = j3_2.R(email, handler)
}
