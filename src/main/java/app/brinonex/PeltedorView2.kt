package app.brinonex

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.product.PeltedorLayerItem
import app.product.Story2
import app.product.StoryGroup2
import com.fentavio.peltedor.PeltedorTracker
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.managers.product.STRCart

/**
 * The player of one story group: its current story, cart and layer actions. A press pauses it and
 * so does a shown overlay.
 */
class PeltedorView2(
    context: Context,
    val config: PeltedorConfig,
    val peltedorTracker: PeltedorTracker
) : FrameLayout(context) {
    val eventHandler = StoryEventHandler(peltedorTracker)
    var peltedorGroupItem: StoryGroup2? = null
    var cart: STRCart? = null
    var storyIndex: Int = 0
        private set
    var isPaused = false
        private set
    var onLayerAction: (PeltedorLayerItem, String?, Any?) -> Unit = { _, _, _ -> }

    fun currentStory(): Story2? = peltedorGroupItem?.peltedorList?.getOrNull(storyIndex)

    fun onGroupSelected() {
        storyIndex = 0
        isPaused = false
    }

    fun handleLayerAction(layerItem: PeltedorLayerItem, index: String?, extra: Any?) {
        onLayerAction(layerItem, index, extra)
    }

    fun onOverlayVisibilityChange(visible: Boolean) {
        isPaused = visible
    }

    /** The story's footer layout, shown or hidden by a tap on it. */
    val footerLayout = RelativeLayout(context).also { addView(it) }

    fun showLayout() {
        footerLayout.visibility = View.VISIBLE
        onOverlayVisibilityChange(true)
    }

    fun hideLayout(animate: Boolean) {
        footerLayout.visibility = View.GONE
        onOverlayVisibilityChange(false)
    }

    fun expand(animate: Boolean) = showLayout()

    fun collapse() = hideLayout(true)

    companion object {
        /** A tap on the story shows its footer, or hides it when shown. */
        @JvmStatic
        fun onClick(view: PeltedorView2) {
            if (view.footerLayout.visibility == View.VISIBLE) view.hideLayout(true) else view.showLayout()
        }

        @JvmStatic
        fun handleTouch(view: PeltedorView2, event: MotionEvent) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> view.isPaused = true
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.isPaused = view.footerLayout.visibility == View.VISIBLE
            }
        }
    }
}
