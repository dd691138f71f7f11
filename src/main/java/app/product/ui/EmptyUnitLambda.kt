package app.product.ui

/**
 * A zero-argument callback that does nothing; as an object, every use shares one instance.
 */
internal object EmptyUnitLambda : () -> Unit {
    override fun invoke() {
    }
}
