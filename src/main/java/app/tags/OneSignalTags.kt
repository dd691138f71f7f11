/*
 * Builds JSONObject tag sets from user, group and subscription fields and passes each set, with a
 * TagResponseHandler that logs the outcome, to j3_2.P. Each sender adds only fields that are
 * non-null and, for strings, non-empty, and tracks whether any field was added. When none was, it
 * skips the j3_2.P call. Date strings become epoch seconds through parseDate or parseDateTime and
 * are stored as string values. A parse failure throws before j3_2.P is reached, so no partial set
 * is passed on.
 */
package app.tags

import app.ui.util.substringBeforeDash
import com.onesignal.j3_2
import json.JsonSerializer
import nq.Logger
import org.json.JSONObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object OneSignalTags {

    @JvmStatic
    fun sendIdentityTag(
        userId: Int,
        createDate: String?,
        firstName: String?,
        gender: String?,
        source: String?,
        isBusiness: Boolean
    ) {
        Logger.log("OneSignal: identityTag")
        val tags = JSONObject().apply {
            put("user_id", userId)
        }
        // user_id is always put but never sets this flag, so a call carrying only userId passes
        // nothing to j3_2.P, though the closing log still prints the user_id-only set.
        var userTaggedWithData = false
        createDate?.let {
            if (it.isNotEmpty()) {
                tags.put("createdAt", parseDateTime(it).toString())
                userTaggedWithData = true
            }
        }
        firstName?.let {
            if (it.isNotEmpty()) {
                tags.put("firstName", it)
                userTaggedWithData = true
            }
        }

        gender?.let {
            if (it.isNotEmpty()) {
                tags.put("gender", it)
                userTaggedWithData = true
            }
        }

        source?.let {
            if (it.isNotEmpty()) {
                tags.put("source", it.substringBeforeDash())
                // Business is written only alongside a non-empty source; with a null or empty
                // source neither key appears, whatever isBusiness is.
                tags.put("Business", if (isBusiness) "Y" else "N")
                userTaggedWithData = true
            }
        }

        if (userTaggedWithData) {
            j3_2.P(tags, TagResponseHandler(tags))
        }
        Logger.log("OneSignal: identityTag : Data: ${JsonSerializer().toJson(tags)}")
    }

    @JvmStatic
    fun sendGroupTag(
        amount: String?,
        desc: String?,
        userId: Int?,
        createDate: String?,
        firstName: String?,
        gender: String?,
        source: String?,
        isSystem: Boolean?,
        isBusiness: Boolean
    ) {
        Logger.log("OneSignal: groupTag")
        val tags = JSONObject()

        var hasData = false
        createDate?.let {
            if (it.isNotEmpty()) {
                tags.put("createdAt", parseDateTime(it).toString())
                hasData = true
            }
        }
        firstName?.let {
            if (it.isNotEmpty()) {
                tags.put("firstName", it)
                hasData = true
            }
        }
        // Unlike sendIdentityTag, a non-null userId alone counts as data here, and user_id is left
        // out when userId is null.
        userId?.let {
            tags.put("user_id", it)
            hasData = true
        }
        gender?.let {
            if (it.isNotEmpty()) {
                tags.put("gender", it)
                hasData = true
            }
        }
        source?.let {
            if (it.isNotEmpty()) {
                tags.put("source", it.substringBeforeDash())
                tags.put("Business", if (isBusiness) "Y" else "N")
                hasData = true
            }
        }
        amount?.let {
            if (it.isNotEmpty()) {
                // The amount string is parsed as a yyyy-MM-dd date, so text in any other shape
                // throws ParseException instead of being stored.
                tags.put("start", parseDate(amount).toString())
                hasData = true
            }
        }
        desc?.let {
            if (it.isNotEmpty()) {
                tags.put("groupName", it)
                hasData = true
            }
        }
        isSystem?.let {
            tags.put("subscribed", if (it) "Y" else "N")
            hasData = true
        }
        if (hasData) {
            j3_2.P(tags, TagResponseHandler(tags))
        }
        Logger.log("OneSignal: groupTag : Data: ${JsonSerializer().toJson(tags)}")
    }

    @JvmStatic
    fun sendSubscriptionTag(amount: String?, desc: String?) {
        Logger.log("OneSignal: subscriptionTag")
        val tags = JSONObject()

        var hasData = false
        amount?.let {
            if (it.isNotEmpty()) {
                tags.put("subscribed_at", parseDate(amount).toString())
                hasData = true
            }
        }
        desc?.let {
            if (it.isNotEmpty()) {
                tags.put("product_id", it)
                hasData = true
            }
        }
        // Unlike the other senders, nothing is logged after this call.
        if (hasData) {
            j3_2.P(tags, TagResponseHandler(tags))
        }
    }

    /**
     * Returns seconds since the epoch for UTC midnight of a yyyy-MM-dd string; for example,
     * 1970-01-02 gives 86400. A null argument throws NullPointerException, unparseable text throws
     * ParseException, and the result is never null.
     */
    @JvmStatic
    fun parseDate(date: String?): Long? {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.parse(date!!)!!.time / 1000
    }

    /**
     * Works like parseDate but reads yyyy-MM-dd'T'HH:mm:ss as UTC; for example,
     * 1970-01-01T00:01:30 gives 90.
     */
    @JvmStatic
    fun parseDateTime(dateTime: String?): Long? {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.parse(dateTime!!)!!.time / 1000
    }
}
