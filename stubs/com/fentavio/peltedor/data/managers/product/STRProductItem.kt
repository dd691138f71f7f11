// Stand-in for the stories SDK's product item: one product as the product feed gives it.
package com.fentavio.peltedor.data.managers.product

import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

class STRProductItem(
    val productId: String,
    val productGroupId: String,
    val title: String,
    val url: String,
    val desc: String?,
    val price: Float,
    val salesPrice: Float?,
    val currency: String,
    val imageUrls: List<String>?,
    val variants: List<STRProductVariant>
) {
    var accountId: String? = null
    var id: String? = null

    fun hasSpecialPrice(): Boolean = salesPrice != null && salesPrice < price

    fun isContentSame(other: STRProductItem?): Boolean =
        other != null && productId == other.productId && productGroupId == other.productGroupId &&
            title == other.title && price == other.price && salesPrice == other.salesPrice &&
            currency == other.currency && variants == other.variants

    fun serialize(builder: JsonObjectBuilder, language: String?, country: String?, index: Int? = null) {
        builder.put("product_id", productId)
        builder.put("product_group_id", productGroupId)
        builder.put("title", title)
        builder.put("price", price)
        builder.put("sales_price", salesPrice)
        builder.put("currency", currency)
        builder.put("language", language)
        builder.put("country", country)
        index?.let { builder.put("index", it) }
    }
}
