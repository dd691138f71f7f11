/*
 * A LinearLayout that pairs a header child with a collapsible content child. When inflation
 * finishes, it takes the first child as the header, which must be an ExpandableViewHeader, and the
 * second child as the content. It then sends header clicks to a HeaderClickHandler for this view
 * and collapses the content to zero height unless expanded is already true.
 */
package com.pelmevio.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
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

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A header set before inflation is kept. With no children at all, the method returns
        // before any wiring.
        if (header == null) {
            getChildAt(0)?.run {
                if (this is ExpandableViewHeader) header = this
                else throw IllegalStateException("First child should be ExpandableViewHeader")
            } ?: return
        }
        if (content == null) content = getChildAt(1)

        header?.setHeaderClickListener(HeaderClickHandler(this))

        content?.run {
            // The cast expects LinearLayout params. Assigning them back below makes the child lay
            // itself out again.
            val params = layoutParams as LayoutParams
            if (!expanded) params.height = 0
            layoutParams = params
        }
    }
}
