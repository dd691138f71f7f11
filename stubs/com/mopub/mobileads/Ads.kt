// Stand-ins for the MoPub ads SDK's inline ad pieces: BaseAd (f is its visibility hook, c its load listener), InlineAdAdapter and its listener callbacks, b_2.d_2 the visibility tracker's listener. No ad is ever loaded.
package com.mopub.mobileads

open class BaseAd {
    @JvmField var c: AdLifecycleListener.LoadListener = AdLifecycleListener.LoadListener { }

    open fun f() {}
}

open class InlineAdAdapter {
    open fun onAdShown() {}

    open fun onAdResumeAutoRefresh() {}
}

class b_2 private constructor() {
    interface d_2 {
        fun onVisibilityChanged()
    }
}
