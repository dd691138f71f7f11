package app.product

/**
 * A text whose source is set by kind: the text itself, or (CustomData) the key of an ad's custom
 * value.
 */
data class ProductKindItem(val kind: Kind, var text: String?) : PeltedorLayer() {
    enum class Kind { Text, Url, CustomData }

    override fun duplicate() = copy()
}
