package app.story

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.product.Story2
import peltedor.databinding.StLongVideoCenterBinding

/**
 * One story on screen; a video story gets a centre view in its container.
 */
internal class StoryScreen(context: Context) : FrameLayout(context) {
    val container = FrameLayout(context)
    var centerView: StoryCenterView? = null
    var story: Story2? by StoryCenterViewDelegate(this)

    init {
        addView(container)
    }

    inner class StoryCenterView(context: Context, binding: StLongVideoCenterBinding) {
        val root: View = binding.root
    }
}
