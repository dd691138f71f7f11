package pelmevio.header

import android.view.animation.Animation
import com.pelmevio.views.ExpandableViewHeader

/**
 * Ends the header's arrow turn: the header takes its new expanded state.
 */
class ExpandAnimationListener(private val header: ExpandableViewHeader) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        header.expanded = !header.expanded
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
