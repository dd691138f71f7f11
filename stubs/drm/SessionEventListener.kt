// Stand-in for a DRM session event listener under a renamed name; BuyNowSuccessCallback is told the session succeeded.
package drm

class SessionEventListener private constructor() {
    interface BuyNowSuccessCallback {
        fun onSuccess()
    }
}
