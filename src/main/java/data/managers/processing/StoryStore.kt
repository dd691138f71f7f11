/*
 * Stories keyed by id in arrival order, with each method synchronized on the store.
 */
package data.managers.processing

internal class StoryStore {
    private val stories = linkedMapOf<String?, Story>()

    @Synchronized
    fun updateStories(items: List<Story>) {
        stories.clear()
        items.forEach { stories[it.id()] = it }
    }

    @Synchronized
    fun updateCondition(condition: Story) {
        // Replaces only a story whose id is already stored; other ids are dropped.
        if (stories.containsKey(condition.id())) {
            stories[condition.id()] = condition
        }
    }

    @Synchronized
    fun find(id: String?): Story? = stories[id]
}
