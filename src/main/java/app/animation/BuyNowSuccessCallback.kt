package app.animation

import android.content.Context
import android.widget.FrameLayout

/**
 * A layer of tappable targets; onTargetClick records which one was tapped.
 */
class BuyNowSuccessCallback(context: Context) : FrameLayout(context), ActionBar {
    var selectedTarget: Int = -1
        private set

    companion object {
        @JvmStatic
        fun onTargetClick(value: Int, owner: BuyNowSuccessCallback) {
            owner.selectedTarget = value
        }
    }
}
