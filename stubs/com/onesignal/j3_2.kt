// Stand-in for OneSignal's main class under its obfuscated name: init, app id, external id, email
// and tags are kept in memory and nothing is sent.
package com.onesignal

import android.content.Context
import org.json.JSONObject

object j3_2 {
    /** Stands for the tags-sent handler: a on success, b on failure. */
    interface n_2 {
        fun a(response: JSONObject?)
        fun b(error: w_2)
    }

    /** Stands for the send-tags error: a the message, b the code. */
    class w_2(@JvmField val a: String?, @JvmField val b: Int)

    /** The log level. */
    @JvmField var g: Int = 0

    /** The visual log level. */
    @JvmField var f_3: Int = 0

    private var appContext: Context? = null
    private var appId: String? = null
    private var externalUserId: String? = null
    private var email: String? = null
    private val tags = JSONObject()

    /** initWithContext. */
    @JvmStatic
    fun z(context: Context) {
        appContext = context.applicationContext
    }

    /** setAppId. */
    @JvmStatic
    fun Q(appId: String) {
        this.appId = appId
    }

    /** setExternalUserId. */
    @JvmStatic
    fun S(externalId: String?, handler: Any?) {
        externalUserId = externalId
    }

    /** setEmail. */
    @JvmStatic
    fun R(email: String?, handler: Any?) {
        this.email = email
    }

    /** sendTags: merges the tags and reports them back as sent. */
    @JvmStatic
    fun P(tags: JSONObject?, handler: n_2?) {
        synchronized(this.tags) { tags?.keys()?.forEach { key -> this.tags.put(key, tags.get(key)) } }
        handler?.a(tags)
    }
}
