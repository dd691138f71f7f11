// Stand-ins for Firebase Remote Config internals under their obfuscated names, with the members the
// app's merged dispatchers touch.
package com.google.firebase.remoteconfig.internal

import android.content.SharedPreferences

/** Stands for the fetch metadata: a its preferences, b the lock its writes hold. */
class c_2(@JvmField val a: SharedPreferences) {
    @JvmField val b = Any()
}

/** Stands for the fetch handler: h its metadata; a_2 a fetch response; k the backoff durations. */
class b_2(@JvmField val h: c_2) {
    class a_2 internal constructor()

    companion object {
        @JvmField
        val k: IntArray = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES
    }
}
