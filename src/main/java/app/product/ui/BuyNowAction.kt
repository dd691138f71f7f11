/*
 * Handles a buy-now click: clears the panel's selection state, passes the product and quantity
 * with success and failure callbacks to onBuyNowClick, then may dismiss the panel.
 */
package app.product.ui

import android.view.View

internal class BuyNowAction(
  private val productItem: CartQuantityView,
  private val productPanel: ProductPanel
) : () -> Unit {

  override fun invoke() {
    productPanel.itemView.setSelectionState(false)
    val onSuccess = BuyNowSuccessCallback(productItem = productItem, productPanel = productPanel)
    val onError = BuyNowFailureCallback(productPanel = productPanel, productItem = productItem)
    // With no product set, nothing is sent, but the dismiss check below still runs.
    productPanel.product?.let { product ->
      productPanel.onBuyNowClick(
        product, productPanel.quantityView.quantity,
        onSuccess, onError
      )
    }
    if (productPanel.closeButton.visibility == View.VISIBLE) {
      productPanel.dismiss(action = ProductPanelDismissAction(productPanel = productPanel))
    }
  }
}
