/*
 * Builds a fresh-id RelativeLayout that starts invisible at zero alpha, takes clicks and focus,
 * and lets children draw past its bounds and padding.
 */
package app.animation

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

internal class CommentContainerFactory(private val context: Context) : () -> RelativeLayout {
    override fun invoke(): RelativeLayout = RelativeLayout(context).apply {
        id = View.generateViewId()
        clipChildren = false
        isClickable = true
        isFocusable = true
        alpha = 0F
        visibility = View.INVISIBLE
        clipToPadding = false
    }
}
