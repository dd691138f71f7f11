// Stand-in for Firebase Analytics: accepts events, user properties and screens and sends nothing.
package com.google.firebase.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {}

    /** logEvent under its obfuscated name, parameters first. */
    fun a(params: Bundle?, name: String) {}

    fun setUserProperty(name: String, value: String?) {}

    fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {}

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
