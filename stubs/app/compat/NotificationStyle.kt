// Stand-in for AndroidX NotificationCompat.BigTextStyle under a renamed name.
package app.compat

import androidx.core.app.NotificationCompat

class NotificationStyle {
    val style = NotificationCompat.BigTextStyle()

    var bigContentTitle: CharSequence? = null
        set(value) {
            field = value
            style.setBigContentTitle(value)
        }

    fun bigText(text: CharSequence?) = apply { style.bigText(text) }
}
