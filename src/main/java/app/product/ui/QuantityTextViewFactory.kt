/*
 * Builds a single-line, end-aligned black text view showing state.quantity. The value is copied
 * into the text only at creation, so later changes to quantity do not update this view by
 * themselves.
 */
package app.product.ui

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

internal class QuantityTextViewFactory(
    private val context: Context,
    private val state: ProductItemState
) : () -> Any {
    override fun invoke() = AppCompatTextView(context).apply {
        isSingleLine = true
        text = state.quantity.toString()
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.END
        includeFontPadding = false
        setHorizontallyScrolling(false)
        setTextColor(Color.BLACK)
    }
}
