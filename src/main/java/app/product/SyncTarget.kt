package app.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One product group of a product layer and the product shown first in it.
 */
@Serializable
data class SyncTarget(
    @SerialName("product_group_id") val productGroupId: String,
    @SerialName("product_id") val productId: String? = null
) {
    object Serializer : KSerializer<SyncTarget> by serializer()
}
