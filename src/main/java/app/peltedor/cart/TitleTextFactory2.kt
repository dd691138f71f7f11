/*
 * Builds the centered, single-line white checkout title from the product's checkoutButtonText,
 * ending in an ellipsis when too long.
 */
package app.peltedor.cart

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class TitleTextFactory2(val mContext: Context, val widget: CartView) : () -> AppCompatTextView {

    override fun invoke(): AppCompatTextView {
        return AppCompatTextView(mContext).apply {
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = true
            includeFontPadding = false
            // A missing product leaves the title empty.
            text = widget.product?.checkoutButtonText
            setHorizontallyScrolling(false)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            // GRAVITY makes text alignment follow the CENTER gravity set above.
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            androidx.activity.n_2.g(this)
        }
    }
}
