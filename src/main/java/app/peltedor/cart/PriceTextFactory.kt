/*
 * Creates a single-line black text view that shows the cart total, formatted by the product
 * config's priceFormatter from the cart's currency and total price. Text that is too long is cut
 * with a trailing ellipsis.
 */
package app.peltedor.cart

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class PriceTextFactory(
    private val context: Context,
    private val cartView: CartView
) : (() -> AppCompatTextView) {
    override fun invoke(): AppCompatTextView = AppCompatTextView(context, null).apply {
        id = View.generateViewId()
        isSingleLine = true
        setTextColor(Color.BLACK)
        // Without a priceFormatter the text is null, and the view shows nothing.
        text = cartView.config.product.priceFormatter?.format(
            cartView.cart.currency,
            cartView.cart.totalPrice
        )
        ellipsize = TextUtils.TruncateAt.END
        includeFontPadding = false
        setHorizontallyScrolling(false)
    }
}
