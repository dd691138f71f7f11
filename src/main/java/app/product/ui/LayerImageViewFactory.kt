/*
 * Builds the purchase-button icon: the layer's configured icon resolves to a drawable through
 * getCartIconResId. The drawable is tinted with the button text color using SRC_IN, which keeps
 * the drawable's alpha shape but replaces its color. The view is GONE when the layer hides the
 * icon, and all of these values are read once, at creation.
 */
package app.product.ui

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.product.PeltedorProductLayerItem

internal class LayerImageViewFactory(
    private val context: Context,
    private val state: ProductItemState
) : () -> Any {
    override fun invoke() = AppCompatImageView(context).apply {
        setImageResource(
            PeltedorProductLayerItem.getCartIconResId(state.layer.bottomSheetPurchaseButtonIcon)
        )
        scaleType = ImageView.ScaleType.FIT_XY
        setColorFilter(
            state.layer.bottomSheetPurchaseButtonTextColor.value,
            PorterDuff.Mode.SRC_IN
        )
        visibility =
            if (state.layer.isBottomSheetPurchaseButtonIconVisible) View.VISIBLE else View.GONE
    }
}
