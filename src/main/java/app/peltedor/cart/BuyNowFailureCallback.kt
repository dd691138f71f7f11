package app.peltedor.cart

import app.cart.CartRecyclerView
import com.fentavio.peltedor.data.managers.product.STRCartEventResult

/**
 * A cart update failed: the cart stays as it was.
 */
internal class BuyNowFailureCallback(
    private val cartRepository: CartRecyclerView,
    private val cartWidget: StoryCartHost,
    private val completion: () -> Unit
) : (STRCartEventResult) -> Unit {
    override fun invoke(result: STRCartEventResult) {
        cartWidget.cartViewOf().state = LoadState.Default
        completion()
    }
}
