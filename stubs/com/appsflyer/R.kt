// Stand-in for the AppsFlyer SDK's R class: its ids are the app's merged ids.
package com.appsflyer

object R {
    object id {
        @JvmField val scrollView: Int = com.pelmevio.us.R.id.scrollView
    }
}
