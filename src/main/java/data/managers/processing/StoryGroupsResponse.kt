/*
 * The top-level story payload; a missing stories key decodes as an empty list.
 */
package data.managers.processing

import kotlinx.serialization.Serializable

@Serializable
internal data class StoryGroupsResponse(
    val stories: List<Story> = emptyList()
)
