// Stand-in for the MoPub SDK's R class: its white colour is the platform's white.
package com.mopub.mobileads

object R {
    object color {
        @JvmField val white: Int = android.R.color.white
    }
}
