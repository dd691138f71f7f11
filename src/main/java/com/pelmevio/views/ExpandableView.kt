package com.pelmevio.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import app.animation.ExpandAnimationListener
import expandable.HeaderClickHandler

class ExpandableView(
        context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_STATE) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    var expanded: Boolean = false
    var header: ExpandableViewHeader? = null
    var content: View? = null
    private var contentHeight: Int = 0

    private fun animateCollapse() {
        ValueAnimator.ofInt(contentHeight, 0).apply {
            duration = 200
            addUpdateListener(ExpandAnimationListener(this@ExpandableView, 2))
            start()
        }
    }

    /**
     * Measures at most screen width with unbounded height. contentHeight is then the full natural
     * height even while the layout height is 0.
     */
    private fun measureContentHeight() {
        content?.let { content ->
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            with(display) {
                @Suppress("DEPRECATION")
                getSize(size)
            }
            val measureWidth = View.MeasureSpec.makeMeasureSpec(size.x, View.MeasureSpec.AT_MOST)
            val measureHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            content.measure(measureWidth, measureHeight)
            contentHeight = content.measuredHeight
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // An explicit header wins. Otherwise child 0 must be an ExpandableViewHeader or inflation
        // throws. With no children the method returns early, before any content setup or click
        // wiring.
        if (header == null) {
            getChildAt(0)?.run {
                if (this is ExpandableViewHeader) header = this
                else throw IllegalStateException("First child should be ExpandableViewHeader")
            } ?: return
        }
        if (content == null) content = getChildAt(1)

        header?.setHeaderClickListener(HeaderClickHandler(this))

        // Must run before the height is zeroed so contentHeight keeps the expanded size.
        measureContentHeight()

        content?.run {
            val params = layoutParams as LayoutParams
            if (!expanded) params.height = 0
            layoutParams = params
        }
    }
}
