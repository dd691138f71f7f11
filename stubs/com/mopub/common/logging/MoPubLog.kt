// Stand-in for the MoPub ads SDK's logger: writes adapter events to the log.
package com.mopub.common.logging

object MoPubLog {
    enum class AdapterLogEvent { EXPIRED, LOAD_FAILED }

    @JvmStatic
    fun log(event: AdapterLogEvent, name: String, message: String) {
        android.util.Log.d("MoPub", "$name $event $message")
    }
}
