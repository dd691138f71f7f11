package app.fitbit

import android.content.Context
import com.pelmevio.us.R

/**
 * The Fitbit web API's base URL and its sign-in page: the system property when set, else the
 * string resource.
 */
internal object FitbitSettings {
    fun apiUrl(context: Context): String =
        System.getProperty("fitbit.api.url") ?: context.getString(R.string.fitbit_api_url)

    fun authUrl(context: Context): String =
        System.getProperty("fitbit.auth.url") ?: context.getString(R.string.fitbit_auth_url)
}
