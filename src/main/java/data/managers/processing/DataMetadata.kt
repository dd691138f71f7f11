/*
 * Payload metadata: the JSON key updated_at maps to updatedAt, which is null when absent.
 */
package data.managers.processing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DataMetadata(
    @SerialName("updated_at") val updatedAt: Long? = null
)
