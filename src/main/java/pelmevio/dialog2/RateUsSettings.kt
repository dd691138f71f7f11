/*
 * Builds a default ReminderConfig.Release on construction and keeps no reference to it.
 */
package pelmevio.dialog2

import android.content.SharedPreferences

class RateUsSettings(private val sharedPreferences: SharedPreferences) {

    init {
        ReminderConfig.Release()
    }
}
