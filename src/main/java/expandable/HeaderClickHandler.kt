package expandable

import android.animation.ValueAnimator
import android.view.View
import app.animation.ExpandAnimationListener
import com.pelmevio.views.ExpandableView

/**
 * The header reports whether its section was open before the tap: an open section closes and a
 * closed one opens to its content's full height, animated over 200 ms.
 */
class HeaderClickHandler(private val view: ExpandableView) : (Boolean) -> Unit {
    override fun invoke(wasExpanded: Boolean) {
        val content = view.content ?: return
        content.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val fullHeight = content.measuredHeight
        view.expanded = !wasExpanded
        ValueAnimator.ofInt(if (wasExpanded) fullHeight else 0, if (wasExpanded) 0 else fullHeight).apply {
            duration = 200
            addUpdateListener(ExpandAnimationListener(view, 2))
            start()
        }
    }
}
