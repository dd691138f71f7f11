/*
 * Each call builds a new button with white, centered, single-line text. Clicking it dismisses the
 * panel it was built for, through ViewClickListener type 0.
 */
package app.peltedor.cart

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatButton

class ButtonViewFactory(private val context: Context, private val panel: ProductPanel) : () -> Any {
    override fun invoke() = AppCompatButton(context, null).apply {
        isAllCaps = false
        maxLines = 1
        minLines = 1
        // Text longer than one line is cut with an ellipsis at the end instead of wrapping.
        ellipsize = TextUtils.TruncateAt.END
        includeFontPadding = false
        setHorizontallyScrolling(false)
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY)
        androidx.activity.n_2.g(this)
        // Clearing the state list animator removes any press animation the theme would attach.
        setStateListAnimator(null)

        setOnClickListener(ViewClickListener(panel, 0))
    }
}
