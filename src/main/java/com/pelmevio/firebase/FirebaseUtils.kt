package com.pelmevio.firebase

import android.os.Bundle
import com.pelmevio.PelmeVioApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.reflect.TypeToken
import config.RemoteConfig
import json.JsonSerializer

object FirebaseUtils {

    @JvmStatic
    fun blockDailyTipsPopup(): Boolean {
        // The remote value is parsed as JSON, so the string "true" becomes true.
        return fromJson<Boolean>(RemoteConfig.getInstance().getString("subscription_block_daily_tips"))
    }

    @JvmStatic
    fun logAnalyticsEvent(eventName: String, params: Map<String, Any>?) {
        val analytics = FirebaseAnalytics.getInstance(PelmeVioApp.get())
        val bundle = if (params != null) {
            Bundle().apply {
                for ((key, value) in params) {
                    // Only string parameters are forwarded to analytics
                    if (value !is String) {
                        // Any value that is not a String, such as an Int 5, aborts the call before
                        // anything is logged.
                        throw IllegalStateException("$value type not supported")
                    }
                    putString(key, value)
                }
            }
        } else {
            // Null params logs the event without parameters.
            null
        }
        analytics.logEvent(eventName, bundle)
    }

    /**
     * reified keeps T in the TypeToken, so the generic type survives erasure.
     */
    private inline fun <reified T> fromJson(json: String): T =
        JsonSerializer().fromJson<T>(json, object : TypeToken<T>() {}.type) as T
}
