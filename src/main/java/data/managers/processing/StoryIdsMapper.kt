/*
 * Returns each story's id from the response, or null if the response or its story list is null.
 */
package data.managers.processing

internal object StoryIdsMapper : (StoryGroupsResponse?) -> List<String?>? {
    override fun invoke(bindingResponse: StoryGroupsResponse?): List<String?>? {
        return bindingResponse?.stories?.map { it.id() }
    }
}
