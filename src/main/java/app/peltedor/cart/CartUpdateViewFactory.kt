/*
 * Builds a CartRecyclerView from the host config and sets its onUpdateCart to a CartItemUpdater
 * that holds both the host and the new view.
 */
package app.peltedor.cart

import android.content.Context
import app.cart.CartRecyclerView

internal class CartUpdateViewFactory(
    private val context: Context,
    private val host: StoryCartHost
) : (() -> CartRecyclerView) {
    override fun invoke(): CartRecyclerView = CartRecyclerView(
        context,
        host.config
    ).apply {
        onUpdateCart = CartItemUpdater(this@CartUpdateViewFactory.host, this)
    }
}
