/*
 * Checkout callback that asks the host to show page 2.
 */
package app.peltedor.cart

internal class CheckoutClickAction(private val host: StoryCartHost) : (() -> Unit) {
    override fun invoke() {
        host.showPage(2)
    }
}
