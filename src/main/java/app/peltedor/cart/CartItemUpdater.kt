/*
 * Starts a cart item update by marking the cart view loading and handing the item and index to the
 * host's onUpdateCart.
 */
package app.peltedor.cart

import app.cart.CartRecyclerView
import com.fentavio.peltedor.data.managers.product.STRCartItem

internal class CartItemUpdater(val cartWidget: StoryCartHost, val cartRepository: CartRecyclerView) :
    (STRCartItem, Int, () -> Unit) -> Unit {

    override fun invoke(item: STRCartItem, index: Int, completion: () -> Unit) {
        // Set first, so loading shows even before the host replies. Both callbacks receive the
        // same completion, and none runs when onUpdateCart is null.
        cartWidget.cartViewOf().state = LoadState.Loading
        cartWidget.onUpdateCart?.invoke(
            item, index,
            BuyNowSuccessCallback(cartRepository, cartWidget, completion),
            BuyNowFailureCallback(cartRepository, cartWidget, completion)
        )
    }

}
