package permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for the notification permission under request 1003 unless it is already granted. Once the
 * user has declined it, [onDeclined] gets true instead, so the screen can point to the app's
 * settings.
 */
fun requestNotificationPermission(activity: Activity, onDeclined: (Boolean) -> Unit) {
    val permission = Manifest.permission.POST_NOTIFICATIONS
    if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return
    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
        onDeclined(true)
    } else {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), 1003)
    }
}
