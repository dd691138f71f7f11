/*
 * Image-load target that, once the tip image is ready, shows the daily tip dialog with the
 * dashboard's cached text and marks the tip as shown for its date key. healthBinding holds the
 * open dialog and doubles as a guard, so a second load can't stack another dialog while one is
 * showing; DailyTipDismissCallback clears it.
 */
package app.dashboard

import pelmevio.dialog.DailyTipDialogFragment
import imagetarget.ImageTarget
import imagetransition.ImageTransition
import nq.Logger

internal class DailyTipImageTarget(
    private val dashboard: DashboardFragment,
    private val imageUrl: String?,
    private val dateKey: String
) : ImageTarget() {
    override fun onImageReady(resource: Any?, transition: ImageTransition?) {
        Logger.log("Glide: onResourceReady")
        if (dashboard.healthBinding == null) {
            // cachedText, imageUrl and the host activity are force-unwrapped, so each must be
            // non-null by the time the image is ready.
            val dialog =
                DailyTipDialogFragment.newInstance(
                    subtitle = dashboard.cachedText!!,
                    imageUrl = imageUrl!!,
                    onDismissListener = DailyTipDismissCallback(dashboard)
                )
            dialog.show(
                dashboard.activity?.supportFragmentManager!!,
                "DailyTipsDialog"
            )
            dashboard.healthBinding = dialog
            dashboard.preferences.putBoolean2("daily_tip_popup_$dateKey", true)
        }
    }
}
