package app.product

/**
 * An ad layer whose text is the key of the ad's custom value that replaces it.
 */
data class ProductNameItem(var text: String) : PeltedorLayer() {
    override fun duplicate() = copy()
}
