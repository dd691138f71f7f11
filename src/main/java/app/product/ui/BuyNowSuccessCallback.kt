package app.product.ui

/**
 * The product was added: the buy button is ready again.
 */
internal class BuyNowSuccessCallback(
    private val productItem: CartQuantityView,
    private val productPanel: ProductPanel
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        productItem.setState(ButtonState.Default)
        productPanel.itemView.setSelectionState(true)
    }
}
