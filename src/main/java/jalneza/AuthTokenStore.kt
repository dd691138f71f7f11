package jalneza

import com.pelmevio.fitbit.api.models.JalneZaToken

/**
 * Storage for a single JalneZaToken and a separate connected flag.
 */
interface AuthTokenStore {
    fun getToken(): JalneZaToken?
    fun saveToken(token: JalneZaToken)
    fun isFitbitConnected(): Boolean
    fun clear()
}
