package app.peltedor.cart

import app.cart.CartRecyclerView
import com.fentavio.peltedor.data.managers.product.STRCart

/**
 * A cart update succeeded: the host and the item list take the new cart.
 */
internal class BuyNowSuccessCallback(
    private val cartRepository: CartRecyclerView,
    private val cartWidget: StoryCartHost,
    private val completion: () -> Unit
) : (STRCart) -> Unit {
    override fun invoke(cart: STRCart) {
        cartWidget.cart = cart
        cartRepository.setup(cart.items)
        cartWidget.cartViewOf().state = LoadState.Default
        completion()
    }
}
