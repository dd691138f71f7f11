package splash

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.pelmevio.screens.main.MainActivity

/**
 * Opens the main screen from the splash in a fresh task. animate is the join-group flag the
 * presenter passes for an invitation link; the water reminder and the notification's story link go
 * along as extras, and a deep link for the main screen to open when there is one.
 */
open class OpenMainTask(
    val deepLinkId: String?,
    val activity: Activity,
    val animate: Boolean,
    val isWaterReminder: Boolean,
    private val link: Uri? = null
) : Runnable {

    override fun run() {
        val intent = Intent(activity, MainActivity::class.java)
        link?.let { intent.putExtra("param_peltedor_data", it.toString()) }
        intent.putExtra("param_join_group", animate)
        intent.putExtra("show_water_record", isWaterReminder)
        deepLinkId?.let { intent.putExtra("custom_story_link", it) }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }
}
