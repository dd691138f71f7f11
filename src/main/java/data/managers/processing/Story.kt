/*
 * A serializable story whose JSON id becomes storyId. products lists product ids and defaults to
 * an empty list.
 */
package data.managers.processing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class Story(
    @SerialName("id") val storyId: String? = null,
    @SerialName("products") val products: List<String> = emptyList()
) {
    fun id(): String? = storyId
}
