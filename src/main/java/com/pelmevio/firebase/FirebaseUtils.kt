package com.pelmevio.firebase

import android.os.Bundle
import com.pelmevio.PelmeVioApp
import com.pelmevio.remote.model.common.PartnerMessage
import com.pelmevio.remote.model.common.Shop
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
     * The shop entries of the "shop" key; null when the key holds no list.
     */
    @JvmStatic
    fun getShopContent(): List<Shop>? {
        return fromJson<List<Shop>?>(RemoteConfig.getInstance().getString("shop"))
    }

    /**
     * The dashboard's daily messages of the "partner_messages" key; null when the key holds no list.
     */
    @JvmStatic
    fun getPartnerMessages(): List<PartnerMessage>? {
        return fromJson<List<PartnerMessage>?>(RemoteConfig.getInstance().getString("partner_messages"))
    }

    /**
     * reified keeps T in the TypeToken, so the generic type survives erasure.
     */
    private inline fun <reified T> fromJson(json: String): T =
        JsonSerializer().fromJson<T>(json, object : TypeToken<T>() {}.type) as T
}
