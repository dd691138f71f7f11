/*
 * Persists rate-us progress in SharedPreferences as an integer state plus flags, a remind
 * timestamp and a start date. The dialog outcome arrives through onNegativePressed or
 * onPositivePressed. Both always mark the dialog as shown, and only when updateTimings is true can
 * they change the state, reset the timestamp to -1 and store today's server-formatted date.
 * maybeShow re-derives states 0 and 1 from the paywall flag and leaves 2, 3 and 4 alone.
 */
package pelmevio.dialog2

import android.content.SharedPreferences

import androidx.core.content.edit

import pelmevio.dialog2.RateUsDialogFragment.RateUsAction

import app.util.DateUtils2
import app.util.PaywallState

import java.util.Date

class RateUsHelper(val preferences : SharedPreferences) {

    var reshowConfig : ReshowConfig = ReshowConfig.Release()

    /**
     * Until a state is saved, reads follow the paywall: 1 if it is loaded, otherwise 0.
     */
    val state : Int
        get() = preferences.getInt(KEY_RATE_US_STATE, if (PaywallState.isPaywallLoaded) 1 else 0)


    fun onNegativePressed(updateTimings : Boolean, scheduleNextTime : Boolean) {
        preferences.edit {
            putBoolean(KEY_DIALOG_ALREADY_SHOWN_ONCE, true)
            commit()
        }
        nq.a_2.d(TAG).d("onNegativeBtnPressed(), updateTimings: $updateTimings")
        // If updateTimings is false, only the shown flag is recorded; if scheduleNextTime is true,
        // nothing further happens either.
        if (!updateTimings) return
        if (!scheduleNextTime) {
            preferences.edit {
                nq.a_2.b("Check Rate us dialog shouldShowRateDialog scheduleNextTime: Reset")
                // -1 marks the remind timestamp as reset.
                putLong(KEY_REMIND_TIMESTAMP, -1)
                apply()
            }
            saveState(2)
            saveStartDate(DateUtils2.formatServerDate(Date()))
        }
    }

    fun onPositivePressed(updateTimings : Boolean, action : RateUsAction) {
        preferences.edit {
            putBoolean(KEY_DIALOG_ALREADY_SHOWN_ONCE, true)
            commit()
        }
        nq.a_2.d(TAG).d("onPositiveBtnPressed(), updateTimings: $updateTimings")
        if (!updateTimings) return
		// Set for DISLIKE as well as LIKE.
		preferences.edit {
			putBoolean(KEY_ALREADY_RATED_ONCE, true)
			commit()
		}
        // LIKE stores 3 and DISLIKE stores 4.
        val state = when (action) {
            RateUsAction.LIKE -> {
                3
            }
            RateUsAction.DISLIKE -> {
                4
            }
        }

        saveState(state)

        preferences.edit {
            nq.a_2.b("Check Rate us dialog shouldShowRateDialog scheduleNextTime: Reset")
            putLong(KEY_REMIND_TIMESTAMP, -1)
            apply()
        }
        saveStartDate(DateUtils2.formatServerDate(Date()))
    }


    fun maybeShow() {
        nq.a_2.c("rateUsDialogShownBefore: ${preferences.getBoolean(KEY_DIALOG_ALREADY_SHOWN_ONCE, false)}")
        // For example, a saved 1 becomes 0 once the paywall is no longer loaded.
        if (state == 0 || state == 1) {
            saveState(if (PaywallState.isPaywallLoaded) 1 else 0)
        }
    }

    /**
     * A null date removes the key, as putString does with null.
     */
    fun saveStartDate(date : String?) {
        preferences.edit {
            putString(KEY_RATE_US_START_DATE, date)
            commit()
        }
    }

    private fun saveState(state : Int) {
        preferences.edit {
            putInt(KEY_RATE_US_STATE, state)
            commit()
        }
    }

    companion object {
        private const val TAG = "RateUsHelper"

        private const val KEY_DIALOG_ALREADY_SHOWN_ONCE = "key_dialog_already_shown_once"

        private const val KEY_ALREADY_RATED_ONCE = "key_already_rated_once"

        private const val KEY_RATE_US_STATE = "key_rate_us_state"

        private const val KEY_REMIND_TIMESTAMP = "key_remind_timestamp"

        private const val KEY_RATE_US_START_DATE = "key_rate_us_start_date"
    }
}
