package app.peltedor.cart

import android.content.Context
import android.widget.LinearLayout
import app.product.PeltedorProductLayerItem
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.managers.product.STRCart

/**
 * The cart page's summary: total, old total and the checkout button.
 */
class CartView internal constructor(
    context: Context,
    val config: PeltedorConfig,
    internal val product: PeltedorProductLayerItem?,
    val cart: STRCart
) : LinearLayout(context) {
    var onGoToCheckout: () -> Unit = EmptyAction

    @set:JvmName("assignState")
    internal var state: LoadState by SelectedStateProperty(this)

    /**
     * The checkout button is inactive while the cart is being updated.
     */
    internal fun setState(state: LoadState) {
        isEnabled = state != LoadState.Loading
        alpha = if (state == LoadState.Loading) 0.5f else 1f
    }
}
