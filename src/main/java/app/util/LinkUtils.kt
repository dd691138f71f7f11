package app.util

import android.net.Uri

/**
 * Builds invite deep links; the splash screen reads the source back from the "source" parameter.
 */
object LinkUtils {
    fun buildLink(link: String, source: String?): Uri =
        Uri.parse(link).buildUpon().appendQueryParameter("source", source).build()
}
