package app.product.ui

/**
 * After the sheet closes its quantity starts over.
 */
internal class ProductPanelDismissAction(private val productPanel: ProductPanel) : () -> Unit {
    override fun invoke() {
        productPanel.quantityView.quantity = 1
    }
}
