package splash

import android.app.Activity
import android.net.Uri

/**
 * Opens the main screen with a deep link (a story link) for it to open; otherwise as OpenMainTask.
 */
class OpenDeepLinkTask(
    activity: Activity,
    uri: Uri?,
    animate: Boolean,
    isWaterReminder: Boolean,
    deepLinkId: String?
) : OpenMainTask(deepLinkId, activity, animate, isWaterReminder, uri)
