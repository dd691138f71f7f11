package app.peltedor.callbacks

import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.PeltedorView

/**
 * Handles clicks on story header items.
 * Delegates to the external Moments listener if present.
 */
internal class StoryHeaderClickHandler(
    private val peltedorView: PeltedorView
) : (StoryGroup, Story) -> Unit {

    /**
     * Does nothing when no Moments listener is set. Otherwise the click is passed through
     * unchanged.
     */
    override fun invoke(storyGroup: StoryGroup, story: Story) {
        val view = peltedorView
        val listener = view.peltedorMomentsListener
        listener?.storyHeaderClicked(view, storyGroup, story)
    }
}
