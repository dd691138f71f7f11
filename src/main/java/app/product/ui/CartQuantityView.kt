/*
 * Holds the quantity, the buy-now action and the button state for a product layer. Setting the
 * Loading state disables the view.
 */
package app.product.ui

import android.content.Context
import android.widget.FrameLayout
import app.product.PeltedorProductLayerItem
import com.fentavio.peltedor.config.PeltedorConfig

/**
 * The product sheet's quantity counter and buy button.
 */
internal class CartQuantityView(
    context: Context,
    val config: PeltedorConfig,
    val layer: PeltedorProductLayerItem
) : FrameLayout(context) {
    /**
     * Starts at 1, and ProductPanelDismissAction sets it back to 1 after the sheet closes.
     */
    var quantity: Int = 1
    var onBuyNowClick: () -> Unit = EmptyUnitLambda
    var buttonState: ButtonState = ButtonState.Default
        private set

    fun setState(state: ButtonState) {
        buttonState = state
        isEnabled = state != ButtonState.Loading
    }
}

/**
 * The same class under a second name.
 */
internal typealias ProductItemState = CartQuantityView
