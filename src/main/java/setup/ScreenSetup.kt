package setup

import app.main.AdLoadListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.pelmevio.screens.main.MainActivity

/**
 * Puts the adaptive banner into the main screen's ad slot; AdLoadListener shows or hides the slot
 * by the load's outcome.
 */
object ScreenSetup {
    fun prepare(activity: MainActivity) {
        MobileAds.initialize(activity)
        val adView = AdView(activity)
        activity.binding.adView.addView(adView)
        adView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        val metrics = activity.resources.displayMetrics
        val adWidth = (metrics.widthPixels / metrics.density).toInt()
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth))
        adView.adListener = AdLoadListener(activity)
        adView.loadAd(AdRequest.Builder().build())
    }
}
