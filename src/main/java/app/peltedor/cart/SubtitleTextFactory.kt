/*
 * Creates a single-line grey text view that shows the product's totalText, with an ellipsis at the
 * end when the text is too long.
 */
package app.peltedor.cart

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class SubtitleTextFactory(
    private val context: Context,
    private val cartView: CartView
) : (() -> AppCompatTextView) {
    override fun invoke(): AppCompatTextView = AppCompatTextView(context, null).apply {
        id = View.generateViewId()
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END
        includeFontPadding = false
        setLineSpacing(0f, 0f)
        // Without a product the text is null, so the view shows empty.
        text = cartView.product?.totalText
        setTextColor(Color.parseColor("#757575"))
        setHorizontallyScrolling(false)
    }
}
