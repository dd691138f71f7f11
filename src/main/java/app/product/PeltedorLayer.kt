package app.product

/**
 * What a layer shows; duplicate gives an independent copy that can be filled in.
 */
abstract class PeltedorLayer {
    abstract fun duplicate(): PeltedorLayer
}
