package app.product.ui

/**
 * Adding the product failed: the buy button and the variants can be used again.
 */
internal class BuyNowFailureCallback(
    private val productPanel: ProductPanel,
    private val productItem: CartQuantityView
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        productItem.setState(ButtonState.Default)
        productPanel.itemView.setSelectionState(true)
    }
}
