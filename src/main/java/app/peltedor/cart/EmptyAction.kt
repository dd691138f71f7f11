/*
 * A shared no-op that fills any () -> Unit callback slot.
 */
package app.peltedor.cart

internal object EmptyAction : (() -> Unit) {
    override fun invoke() = Unit
}
