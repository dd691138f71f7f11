/*
 * Keeps the Health Connect connected flag in SharedPreferences under one key. Reads return false
 * until a value has been stored.
 */
package healthconnect2

import android.content.SharedPreferences
import androidx.core.content.edit
import hk.i_2

class SharedPrefsHealthConnectStatus(
    private val prefs: SharedPreferences,
    gson: i_2
) : HealthConnectStatus {
    override fun isConnected(): Boolean {
        return prefs.getBoolean("health_connect_connected", false)
    }

    override fun setConnected(connected: Boolean) {
        prefs.edit {
            putBoolean("health_connect_connected", connected)
            apply()
        }
    }
}
