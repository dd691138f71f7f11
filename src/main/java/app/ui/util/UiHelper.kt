/*
 * Screen helpers convert dp to pixels, build a preference key from the start-of-today value, and
 * post a popup task to the main thread; UiHelper exposes them as static methods for Java callers.
 */
package app.ui.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import nq.Logger
import app.util.DateUtils2

/**
 * A missing density counts as 0, and fractions are truncated: 3 dp at density 1.5 is 4.5, giving
 * 4.
 */
fun dpToPixels(context: Context, dp: Int): Int =
    (dp.toFloat() * (context.resources?.displayMetrics?.density
        ?: 0f)).toInt()

fun buildPopupKey(): String {
    val todayMillis: Long = DateUtils2.todayStartMillis()
    Logger.debug("checkPopup: popupKey Date: $todayMillis")
    // The key includes the value from DateUtils2.todayStartMillis, so it is tied to that value.
    return "notif_permission_pop_shown_$todayMillis"
}

fun FragmentActivity.postToMainHandler(
    topTitle: String,
    bottomTitle: String,
    buttonTitle: String,
    desc: String,
    action: (Int) -> Unit
) {
    // Posting to the main looper lets callers use this from any thread, but the task runs later,
    // not during this call.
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

/**
 * The forms the screens call: the Boolean listener gets true for the positive button.
 */
object UiHelper {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dpToPixels(context, dp)

    @JvmStatic
    fun buildPopupKey(): String = app.ui.util.buildPopupKey()

    @JvmStatic
    fun postToMainHandler(
        mainActivity: FragmentActivity,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        listener: (Boolean) -> Any?
    ) = mainActivity.postToMainHandler(title, message, positiveText, negativeText) { listener(it == 1) }
}
