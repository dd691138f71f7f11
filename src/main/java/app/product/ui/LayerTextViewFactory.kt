/*
 * Builds the single-line, centered purchase-button label, ellipsized at the end and taking its
 * text from the layer. It uses the same bottomSheetPurchaseButtonTextColor as the tint in
 * LayerImageViewFactory, so the label and the icon match.
 */
package app.product.ui

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class LayerTextViewFactory(
    private val context: Context,
    private val state: ProductItemState
) : () -> Any {
    override fun invoke() = AppCompatTextView(context).apply {
        ellipsize = TextUtils.TruncateAt.END
        isSingleLine = true
        text = state.layer.bottomSheetPurchaseButtonText
        includeFontPadding = false
        setHorizontallyScrolling(false)
        gravity = Gravity.CENTER
        setTextColor(state.layer.bottomSheetPurchaseButtonTextColor.value)
        textAlignment = View.TEXT_ALIGNMENT_GRAVITY
    }
}
