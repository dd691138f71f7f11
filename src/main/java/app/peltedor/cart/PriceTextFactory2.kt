/*
 * Builds the struck-through old-price label for a cart view, formatting the cart's currency and
 * oldTotalPrice with the product's price formatter.
 */
package app.peltedor.cart

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class PriceTextFactory2(val mContext: Context, val widget: CartView) : () -> AppCompatTextView {

    override fun invoke(): AppCompatTextView {
        return AppCompatTextView(mContext).apply {
            val text = widget.config.product.priceFormatter?.format(widget.cart.currency, widget.cart.oldTotalPrice)
            id = View.generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setText(text)
            // The label is GONE when totalPrice equals oldTotalPrice after toFloat, or when there
            // is no formatter or text. For example, 20.0f against 20 hides it, and 15.0f against
            // 20 shows it.
            visibility =
                if (widget.cart.totalPrice == widget.cart.oldTotalPrice?.toFloat() || text == null) { View.GONE } else { View.VISIBLE }
            setLineSpacing(0f, 0f)
            // The or keeps existing paint flags and adds strike-through.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setHorizontallyScrolling(false)
            setTextColor(Color.parseColor("#757575"))
        }
    }
}
