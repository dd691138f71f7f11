// Stand-in for another merged static helper pool under a OneSignal name: logging, a list's last
// element and the invitation link checks.
package com.onesignal

import android.net.Uri
import android.util.Log

object f3_2 {
    private const val TAG = "OneSignal"

    @JvmStatic
    fun x(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun H(error: Throwable) {
        Log.e(TAG, error.toString(), error)
    }

    @JvmStatic
    fun <T> r(list: List<T>): T = list.last()

    /** Whether the link is a group invitation: an "invite" path segment or an invitationCode parameter. */
    @JvmStatic
    fun t(uri: Uri): Boolean = uri.getQueryParameter("invitationCode") != null || "invite" in uri.pathSegments

    /** The invitation code of an invitation link: its invitationCode parameter or the segment after "invite"; "" if none. */
    @JvmStatic
    fun p(uri: Uri): String {
        uri.getQueryParameter("invitationCode")?.let { return it }
        val segments = uri.pathSegments
        val at = segments.indexOf("invite")
        return if (at >= 0 && at + 1 < segments.size) segments[at + 1] else ""
    }
}
