/*
 * A shared supplier that returns Unit on every call.
 */
package app.peltedor.cart

object UnitSupplier : () -> Any {
    override fun invoke() = Unit
}
