/*
 * A text span that runs the given action when tapped and draws its text in a resource color with
 * no underline.
 */
package app.ui.util

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.steps.OpenEditAccountAction

class ClickableLinkSpan(
    action: OpenEditAccountAction,
    activity: FragmentActivity,
    private val colorRes: Int,
) : ClickableSpan() {

    private val action: () -> Unit = action
    private val context: Context = activity

    override fun onClick(widget: View) {
        action.invoke()
    }

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        // Runs after super, so this color and the underline setting replace the default link
        // styling; colorRes must be a color resource id.
        textPaint.color = ContextCompat.getColor(
            context,
            colorRes
        )
        textPaint.isUnderlineText = false
    }

}
