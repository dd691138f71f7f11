/*
 * Lays out a poll layer as a horizontal row of two sides, with counters for loaded and failed
 * images and hooks for load, failure and clicks. createBackground builds the row's background, its
 * corner radius following an animation's progress. onPollOptionClick records the chosen index and
 * shows that option's result bar.
 */
package app.animation

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.product.InteractiveLayer
import java.util.concurrent.atomic.AtomicInteger

/**
 * A poll layer: a row of two sides whose images load before the layer shows.
 */
class StoryLayerView(context: Context, val peltedorLayer: InteractiveLayer) : FrameLayout(context), ActionBar {
    enum class LayoutType { Vertical, Horizontal, Split }

    /**
     * Atomic counters, so increments made from more than one thread are not lost.
     */
    val loadedCount = AtomicInteger(0)
    val failedCount = AtomicInteger(0)
    val rowListLayout = LinearLayout(context)
    val leftLayout = LinearLayout(context)
    val rightLayout = LinearLayout(context)
    var sidePadding: Int = 0
    var selectedOption: Int = -1
        private set

    @get:JvmName("getOnLayerLoadFail\$peltedor_release")
    var onLayerLoadFail: () -> Unit = {}

    var onImageReady: () -> Unit = {}

    init {
        rowListLayout.addView(leftLayout)
        rowListLayout.addView(rightLayout)
        addView(rowListLayout)
    }

    /**
     * style 1 rounds all corners; style 2 rounds the row's ends only. position is the animation's
     * progress from 0 to 1 and sets the radius.
     */
    fun createBackground(style: Int, position: Float, color: Int): Drawable = GradientDrawable().apply {
        setColor(color)
        // The radius grows with progress: a height of 100 at position 0.5 gives 25, and at 1 gives
        // 50, half the height.
        val radius = position * height / 2f
        cornerRadii = when (style) {
            // The eight values are x and y pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the two left corners get the radius.
            2 -> floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)
            else -> FloatArray(8) { radius }
        }
    }

    var onLayerClick: (View) -> Unit = {}

    companion object {
        @JvmStatic
        fun handleClick(view: StoryLayerView, clicked: View) = view.onLayerClick(clicked)

        @JvmStatic
        fun onPollOptionClick(view: StoryLayerView, index: Int, item: PollOptionView, offsetX: Float, offsetY: Float) {
            // Overwrites any earlier choice; the bar is made visible here, but its length is not
            // set.
            view.selectedOption = index
            item.pollResultAnimatedBar.visibility = View.VISIBLE
        }
    }
}
