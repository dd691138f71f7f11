package la

import android.app.NotificationManager
import android.content.Context
import app.emoji.ChatNotificationMapper
import app.user.prefs.UserPrefs

/**
 * What the push service needs to build a notification: the context, the chat text mapper, the
 * signed-in user and the system notification manager.
 */
class NotificationHelper(
    val context: Context,
    val chatMapper: ChatNotificationMapper,
    val userIdSource: UserPrefs
) {
    val logger = "NotificationHelper"

    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
