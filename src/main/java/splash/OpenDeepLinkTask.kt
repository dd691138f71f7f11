package splash

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.pelmevio.screens.main.MainActivity

/**
 * Opens the main screen with a deep link (a story link) for it to open; otherwise as OpenMainTask.
 */
class OpenDeepLinkTask(
    val activity: Activity,
    val uri: Uri?,
    val animate: Boolean,
    val isWaterReminder: Boolean,
    val deepLinkId: String?
) : Runnable {

    override fun run() {
        val intent = Intent(activity, MainActivity::class.java)
        uri?.let { intent.putExtra("param_peltedor_data", it.toString()) }
        intent.putExtra("param_join_group", animate)
        intent.putExtra("show_water_record", isWaterReminder)
        deepLinkId?.let { intent.putExtra("custom_story_link", it) }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }
}
