// Stand-in for a pool of static helpers that the shrinker merged into a OneSignal class: view
// lookup, the paywall reminder config and placement, and the SDK's crash/ANR report files.
package com.onesignal

import android.app.Application
import android.view.View
import android.view.ViewGroup
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.pelmevio.remote.model.common.subscription.SubscriptionReminderConfig
import com.pelmevio.remote.model.common.subscription.SubscriptionTrialReminderConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

object ViewBinder {
    /** Called when reports were sent; error is null on success. */
    fun interface Callback {
        fun onCompleted(response: JSONObject?, error: Exception?)
    }

    @JvmField
    val BACKGROUND: CoroutineDispatcher = Dispatchers.IO

    /** A direct child of [rootView] with [id], or a view with [id] inside one of them. */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View?, id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val found = rootView.getChildAt(i).findViewById<T>(id)
            if (found != null) return found
        }
        return null
    }

    /**
     * The reminder config whose group_ending lists the group id's last digit, from the remote config
     * "subscription_modal_reminders_config"; the defaults when none matches.
     */
    @JvmStatic
    fun getSubscriptionReminderConfig(groupId: Int?): SubscriptionReminderConfig {
        val json = FirebaseRemoteConfig.getInstance().getString("subscription_modal_reminders_config")
        val configs = runCatching {
            Gson().fromJson(json, SubscriptionTrialReminderConfig::class.java)?.subscription_modal_reminders_config
        }.getOrNull().orEmpty()
        val digit = groupId?.let { it % 10 }
        return configs.firstOrNull { digit != null && digit in it.group_ending }?.options
            ?: configs.firstOrNull { it.group_ending.isEmpty() }?.options
            ?: SubscriptionReminderConfig()
    }

    /** The paywall placement for a group [daysSinceStarted] days in (-1 for no group), by the config's day marks. */
    @JvmStatic
    fun getPlacementId(daysSinceStarted: Int, config: SubscriptionReminderConfig?): String {
        val marks = listOfNotNull(config?.twentyOneDays, config?.fourteenDaysAfter, config?.sevenDaysAfter)
        val reached = marks.filter { daysSinceStarted >= it }.maxOrNull()
        return when {
            daysSinceStarted < 0 -> "no_group"
            reached != null -> "day_$reached"
            else -> "default"
        }
    }

    private fun application(): Application? = runCatching {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
    }.getOrNull()

    /** The folder of the SDK's report files, made on first use; null without an application. */
    @JvmStatic
    fun reportsDirectory(): File? {
        val dir = File(application()?.cacheDir ?: return null, "instrument")
        return if (dir.exists() || dir.mkdirs()) dir else null
    }

    /** Writes one report file into the reports folder. */
    @JvmStatic
    fun writeReport(name: String, content: String) {
        val dir = reportsDirectory() ?: return
        runCatching { File(dir, name).writeText(content) }
    }

    /** Whether a stack frame belongs to the SDK's own code. */
    @JvmStatic
    fun isSdkFrame(element: StackTraceElement): Boolean =
        element.className.startsWith("com.facebook") || element.className.startsWith("com.onesignal")

    /** Whether any frame of the thread's stack belongs to the SDK. */
    @JvmStatic
    fun shouldReportThread(thread: Thread): Boolean = thread.stackTrace.any { isSdkFrame(it) }

    /** With no report endpoint nothing is sent, so the callback is not called. */
    @JvmStatic
    fun sendReports(key: String, reports: JSONArray, callback: Callback) {}
}
