package app.task

import android.view.View
import app.animation.TextLayerView

/**
 * Shows a text layer's pieces one after another, each delayIncrement milliseconds after the last.
 */
internal class AnimationHelper(
    private val textLayerView: TextLayerView,
    private val delayIncrement: Long,
    private val mode: Int
) : Runnable {
    override fun run() {
        textLayerView.animatableTextViews?.forEachIndexed { index, view ->
            view.animate().alpha(1f).setStartDelay(index * delayIncrement).setDuration(delayIncrement).start()
        }
        textLayerView.visibility = View.VISIBLE
    }
}
