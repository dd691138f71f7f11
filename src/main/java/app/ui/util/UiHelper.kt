package app.ui.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import nq.Logger
import app.util.DateUtils2

/**
 * Truncates rather than rounds. A missing density gives 0.
 */
fun dpToPixels(context: Context, dp: Int): Int =
    (dp.toFloat() * (context.resources?.displayMetrics?.density
        ?: 0f)).toInt()

/**
 * Built from the start of today, so the key changes once per day.
 */
fun buildPopupKey(): String {
    val todayMillis: Long = DateUtils2.todayStartMillis()
    Logger.debug("checkPopup: popupKey Date: $todayMillis")
    return "notif_permission_pop_shown_$todayMillis"
}

fun FragmentActivity.postToMainHandler(
    topTitle: String,
    bottomTitle: String,
    buttonTitle: String,
    desc: String,
    action: (Int) -> Unit
) {
    // Posting to the main looper runs the task on the UI thread, even when this is called from
    // another thread.
    Handler(Looper.getMainLooper()).post(
        MainHandlerTask(
            this,
            topTitle,
            bottomTitle,
            desc,
            buttonTitle,
            action
        )
    )
}
