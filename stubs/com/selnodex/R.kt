// Stand-in for the subscriptions SDK's R class: its ids are the app's merged ids.
package com.selnodex

object R {
    object id {
        @JvmField val title: Int = com.pelmevio.us.R.id.title
    }
}
