// Stand-in for AndroidX NotificationManagerCompat under a renamed name, built from a context.
package app.compat

import android.app.Notification
import android.content.Context

class NotificationManagerCompat(context: Context) {
    private val manager = androidx.core.app.NotificationManagerCompat.from(context)

    fun notify(id: Int, notification: Notification) = manager.notify(id, notification)
}
