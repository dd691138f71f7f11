/*
 * Names a source app by package and label; its icon may be null.
 */
package healthconnect

import android.graphics.drawable.Drawable

data class HealthConnectAppInfo(val packageName: String, val appLabel: String, val icon: Drawable?)
