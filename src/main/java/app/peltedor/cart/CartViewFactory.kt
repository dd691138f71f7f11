/*
 * Builds a CartView from the host's config, product and cart, and routes its checkout action to a
 * CheckoutClickAction.
 */
package app.peltedor.cart

import android.content.Context

internal class CartViewFactory(
    private val context: Context,
    private val host: StoryCartHost
) : (() -> CartView) {
    override fun invoke(): CartView = CartView(
        context,
        host.config,
        host.product,
        host.cart
    ).apply {
        onGoToCheckout = CheckoutClickAction(this@CartViewFactory.host)
    }
}
