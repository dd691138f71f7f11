package app.ui2

import android.content.Context
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.config.styling.group.StoryGroupView
import com.fentavio.peltedor.config.styling.group.StoryGroupViewFactory

/**
 * PeltedorGroupView uses this when the config supplies no groupViewFactory. Each call builds a new
 * DefaultStoryGroupView.
 */
internal class PeltedorGroupViewFactory(
    private val context: Context,
    private val config: PeltedorConfig
) : StoryGroupViewFactory() {
    override fun createView(): StoryGroupView {
        return DefaultStoryGroupView(context, config = config)
    }
}
