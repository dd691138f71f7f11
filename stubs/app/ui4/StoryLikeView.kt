// Stand-in for the stories SDK's like layer of a story: its layer view, the group it belongs to, pause/resume hooks, and its holders (like animation, counts, seen state) and show/hide controllers.
package app.ui4

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import app.events2.LikeStats

/**
 * Keeps the like layer's state in plain fields: each updateLikeCount call moves likeCount up or
 * down by one, resetViews zeroes it, holders start, cancel or end one ValueAnimator, and
 * Controller.start only sets state to 1.
 */
class StoryLikeView(context: Context) {
    @JvmField val view: View = View(context)
    val layerView: View get() = view

    var peltedorGroupItem: Group? = null

    var onUserResume: () -> Unit = {}
    var onUserPause: () -> Unit = {}

    class Group(val stories: List<Story>?)

    class Story(var likeStats: LikeStats?)

    class LikeState {
        var likeStatus: Boolean = false
        var likeStats: LikeStats? = null
    }

    class LikeBinding(val likeIcon: View)

    class LikeHolder(val binding: LikeBinding)

    class StoryLikeViewHolder(context: Context) {
        private val state = LikeState()
        private var index: Long? = null

        @JvmField val likeView: View = View(context)
        @JvmField val animator: Animator = ValueAnimator()
        val likeAnimationView: View get() = likeView
        val likeAnimator: Animator get() = animator

        var isExpanded = false
            private set
        var isShown = true
            private set
        var seen = false
        var groupSeen = false
        var likeCount = 0L

        fun likeView(): LikeState = state

        fun storyIndex(): Long? = index

        fun resetLikeAnimation() {
            animator.cancel()
        }

        fun playLikeAnimation() {
            animator.start()
        }

        fun updateLikeCount(liked: Boolean) {
            likeCount += if (liked) 1 else -1
        }

        fun setExpanded(expanded: Boolean) {
            isExpanded = expanded
        }

        fun setVisible(visible: Boolean) {
            isShown = visible
        }

        fun stopAnimation() {
            animator.end()
        }

        fun resetViews() {
            likeCount = 0
        }

        fun updateSeenState(seen: Boolean) {
            this.seen = seen
        }

        fun updateGroupState(seen: Boolean) {
            groupSeen = seen
        }
    }

    open class Controller(@JvmField val view: View) {
        @JvmField var state: Int = 0

        open fun start() {
            state = 1
        }
    }

    class DelayedController(view: View) : Controller(view)
}
