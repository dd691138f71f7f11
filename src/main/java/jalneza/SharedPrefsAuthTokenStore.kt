/*
 * Keeps the token as a string under "token" in SharedPreferences, converting both ways through the
 * gson object. Each save also sets the connected flag in the same edit.
 */
package jalneza

import android.content.SharedPreferences
import androidx.core.content.edit
import com.pelmevio.fitbit.api.models.JalneZaToken
import hk.i_2

class SharedPrefsAuthTokenStore(
    private val sp: SharedPreferences,
    private val gson: i_2
) : AuthTokenStore {

    override fun getToken(): JalneZaToken? {
        return sp.getString("token", null)?.let {
            gson.b(JalneZaToken::class.java, it) as JalneZaToken?
        }
    }

    override fun saveToken(token: JalneZaToken) {
        sp.edit {
            putString("token", gson.h(token))
            putBoolean("fitbit_connected", true)
            apply()
        }
    }

    override fun isFitbitConnected(): Boolean {
        return sp.getBoolean("fitbit_connected", false)
    }

    /**
     * Removes every key in these preferences, so the connected flag reads false afterwards.
     */
    override fun clear() {
        sp.edit {
            clear()
            apply()
        }
    }
}
