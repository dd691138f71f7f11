/*
 * Creates the panel's quantity view from its config and layer, and wires its buy-now click to a
 * BuyNowAction bound to both.
 */
package app.product.ui

import android.content.Context

internal class ProductViewFactory(
  private val context: Context,
  private val productPanel: ProductPanel
) : () -> CartQuantityView {

  override fun invoke(): CartQuantityView {
    return CartQuantityView(context, productPanel.config, productPanel.layer).apply {
      onBuyNowClick = BuyNowAction(productItem = this, productPanel = productPanel)
    }
  }
}
