// Stand-in for the stories SDK's default story group view: a plain view holding the group it shows.
package app.ui2

import android.content.Context
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.config.styling.group.StoryGroupView

class DefaultStoryGroupView(context: Context, val config: PeltedorConfig) : StoryGroupView(context) {
    var storyGroup: StoryGroup? = null
        private set

    override fun populateView(storyGroup: StoryGroup?) {
        this.storyGroup = storyGroup
    }
}
