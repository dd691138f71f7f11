// Stand-in for AndroidX NotificationCompat.Builder under a renamed name: the called setters hand on to the real builder.
package app.compat

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Wraps a real NotificationCompat.Builder and passes each setter on to it. Color and priority are
 * also kept in fields, and limitCharSequenceLength cuts text at 5 × 1024 characters, as the
 * library does.
 */
class NotificationBuilder(context: Context, channelId: String) {
    private val builder = NotificationCompat.Builder(context, channelId)

    var color: Int = NotificationCompat.COLOR_DEFAULT
        set(value) {
            field = value
            builder.color = value
        }

    var priority: Int = NotificationCompat.PRIORITY_DEFAULT
        set(value) {
            field = value
            builder.priority = value
        }

    fun setSmallIcon(icon: Int) = apply { builder.setSmallIcon(icon) }

    fun setAutoCancel(autoCancel: Boolean) = apply { builder.setAutoCancel(autoCancel) }

    fun setDefaults(defaults: Int) = apply { builder.setDefaults(defaults) }

    fun setLights(argb: Int, onMs: Int, offMs: Int) = apply { builder.setLights(argb, onMs, offMs) }

    fun setContentIntent(intent: PendingIntent?) = apply { builder.setContentIntent(intent) }

    fun setContentTitle(title: CharSequence?) = apply { builder.setContentTitle(title) }

    fun setContentText(text: CharSequence?) = apply { builder.setContentText(text) }

    fun setStyle(style: NotificationStyle?) = apply { builder.setStyle(style?.style) }

    fun build(): Notification = builder.build()

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /** NotificationCompat.Builder.limitCharSequenceLength */
        @JvmStatic
        fun limitCharSequenceLength(cs: CharSequence?): CharSequence? {
            if (cs == null) return null
            return if (cs.length > MAX_CHARSEQUENCE_LENGTH) cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else cs
        }
    }
}
