/*
 * Decoded form of a product list payload. SerialName maps the snake_case JSON keys, and every
 * field defaults to null so that absent keys still decode.
 */
package data.managers.processing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ProductResponse(
    val products: List<Product>? = null
) {
    @Serializable
    data class Product(
        @SerialName("product_id") val productId: String? = null,
        @SerialName("product_group_id") val productGroupId: String? = null,
        val title: String? = null,
        val url: String? = null,
        val desc: String? = null,
        val price: Double? = null,
        @SerialName("sales_price") val salesPrice: Double? = null,
        val currency: String? = null,
        @SerialName("image_urls") val imageUrls: List<String>? = null,
        val variants: List<Variant>? = null,
        @SerialName("account_id") val accountId: String? = null,
        val id: String? = null
    )

    /**
     * One product variant as a name, value and order, all optional.
     */
    @Serializable
    data class Variant(
        val name: String? = null,
        val value: String? = null,
        val order: Int? = null
    )
}
