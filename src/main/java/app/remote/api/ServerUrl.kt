package app.remote.api

import android.content.Context
import com.pelmevio.us.R

/**
 * The backend's base URL: the "api.base.url" system property where it is set, else the api_base_url
 * setting.
 */
object ServerUrl {
    fun get(context: Context): String =
        System.getProperty("api.base.url") ?: context.getString(R.string.api_base_url)
}
