/*
 * Handles banner ad load results on the main screen. A failed load sets the ad view's tag to false
 * and hides the view. A successful load sets the tag to true and shows the view only when no
 * paywall is loaded.
 */
package app.main

import app.ui.util.hide
import app.ui.util.show
import app.util.PaywallState
import com.pelmevio.screens.main.MainActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import nq.Logger

class AdLoadListener(private val activity: MainActivity) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        val cause=error.cause
        Logger.error("Ads $error cause :$cause")
        with(activity){
            binding.adView.setTag(false)
            Logger.info("BusinessUser: isHide: onAdFailedToLoad true")
            binding.adView.hide()
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        with(activity){
            binding.adView.setTag(true)
            Logger.debug("ADVIEW_ADAPTIVE ADLOADED")
            Logger.info("BusinessUser: isHide: onAdLoaded ${PaywallState.isPaywallLoaded}")
            // A loaded paywall takes precedence, so a newly loaded ad stays hidden.
            if(PaywallState.isPaywallLoaded) binding.adView.hide()
            else binding.adView.show()
        }
    }
}
