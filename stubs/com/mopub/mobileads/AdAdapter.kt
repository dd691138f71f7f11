// Stand-ins for the MoPub ads SDK's ad adapter (u its interaction listener) and lifecycle listener; no ad is ever shown.
package com.mopub.mobileads

open class AdAdapter {
    @JvmField var u: AdLifecycleListener.InteractionListener? = null
}

class AdLifecycleListener private constructor() {
    interface InteractionListener {
        fun onAdCollapsed()
    }

    fun interface LoadListener {
        fun onAdFailed(errorCode: MoPubErrorCode)
    }
}

enum class MoPubErrorCode { EXPIRED, NO_FILL, UNSPECIFIED }

class MoPubInline : BaseAd() {
    companion object {
        @JvmField
        val ADAPTER_NAME: String = "MoPubInline"
    }
}
