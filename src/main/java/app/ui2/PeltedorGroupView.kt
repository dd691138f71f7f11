/*
 * Hosts one story group view inside a frame layout, and re-populates it through the delegate
 * whenever peltedorGroupItem is set.
 */
package app.ui2

import android.content.Context
import android.widget.FrameLayout
import app.product.StoryGroup2 as PeltedorGroupItem
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.config.styling.group.StoryGroupView

internal class PeltedorGroupView(
    context: Context,
    val config: PeltedorConfig
) : FrameLayout(context) {
    private val peltedorGroupItemDelegate = PeltedorGroupItemDelegate(owner = this)
    var peltedorGroupItem: PeltedorGroupItem? by peltedorGroupItemDelegate
    /**
     * Uses the config's factory, or the default one when none is supplied; config.group must be
     * non-null or the !! throws during construction.
     */
    internal var storyGroupView: StoryGroupView? = (config.group!!.groupViewFactory ?: PeltedorGroupViewFactory(context, config)).createView().apply {
        this@PeltedorGroupView.addView(this, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        ))
    }
}
