// Stand-in for the same merged helper pool (see ViewBinder) under its obfuscated name; o is the
// crash SDK's logger (k debug, I warning).
package com.onesignal

import android.util.Log
import android.view.View
import com.pelmevio.remote.model.common.subscription.SubscriptionReminderConfig
import org.json.JSONArray
import java.io.File

class m0_2 private constructor(private val tag: String) {
    fun k(message: String) {
        Log.d(tag, message)
    }

    fun I(message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }

    companion object {
        @JvmField val o = m0_2("FirebaseCrashlytics")

        @JvmStatic
        fun <T : View> n(rootView: View?, id: Int): T? = ViewBinder.findChildViewById(rootView, id)

        @JvmStatic
        fun t(groupId: Int?): SubscriptionReminderConfig = ViewBinder.getSubscriptionReminderConfig(groupId)

        @JvmStatic
        fun s(daysSinceStarted: Int, config: SubscriptionReminderConfig?): String = ViewBinder.getPlacementId(daysSinceStarted, config)

        @JvmStatic
        fun r(): File? = ViewBinder.reportsDirectory()

        @JvmStatic
        fun w(element: StackTraceElement): Boolean = ViewBinder.isSdkFrame(element)

        @JvmStatic
        fun D(key: String, reports: JSONArray, callback: ViewBinder.Callback) = ViewBinder.sendReports(key, reports, callback)

        @JvmStatic
        fun J(name: String, content: String) = ViewBinder.writeReport(name, content)

        /** The stories SDK's styled text of a text layer; without its styling the text as it is. */
        @JvmStatic
        fun e(text: Any, layer: Any?): CharSequence = text.toString()
    }
}
