/*
 * Reacts to a user interaction with a story component. It tells the view's listener first, then
 * copies the store's component-state map and sets the component's selected option index in its
 * entry. It writes the map back to the store. Only when the component id has an entry does it also
 * store the current story groups under that id and enqueue a ConditionalDataUpdate task.
 */
package app.peltedor.callbacks

import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.StoryImageQuizComponent
import com.fentavio.peltedor.StoryPollComponent
import com.fentavio.peltedor.StoryQuizComponent
import com.fentavio.peltedor.PeltedorView
import data.conditions.ComponentState
import data.managers.processing.QueueItemType

/**
 * Handles user interactions with story components.
 * Updates component state and triggers data refresh if needed.
 */
internal class UserInteractionHandler(
    private val peltedorView: PeltedorView
) : (StoryGroup, Story, StoryComponent) -> Unit {

    override fun invoke(storyGroup: StoryGroup, story: Story, component: StoryComponent) {
        val view = peltedorView
        
        // Notify listener of interaction
        view.peltedorListener?.peltedorUserInteracted(view, storyGroup, story, component)

        val dataManager = PeltedorView.h(view)
        val currentStories = view.B?.storyGroupItems()
        val dataStore = dataManager.store
        val state = dataStore.flow
        
        // Update component state
        var hasChanges = false
        val stateMap = linkedMapOf<String, ComponentState?>()
        // The updater replaces stateMap's contents with the map that read passes in, so stateMap
        // becomes a copy of the store's state.
        val updater: (Map<String, ComponentState>) -> Unit = { newState ->
            stateMap.clear()
            stateMap.putAll(newState)
        }
        state.read(updater)
        
        // A component with no entry stops here after the listener call, so nothing is written or
        // enqueued.
        if (stateMap.containsKey(component.id)) {
            val componentState = stateMap[component.id]
            // Poll, quiz and image quiz components give their selected option index, and any other
            // type sets it to null. If the entry is null, nothing is set but the map is still
            // written back.
            componentState?.selectedIndex = when (component) {
                is StoryPollComponent -> component.selectedOptionIndex
                is StoryQuizComponent -> component.selectedOptionIndex
                is StoryImageQuizComponent -> component.selectedOptionIndex
                else -> null
            }
            
            val emissionHandler = stateMap as Map<String, ComponentState>
            state.update(emissionHandler)
            hasChanges = true
        }
        
        // Refresh view data if state changed
        if (hasChanges) {
            // When the view has no story groups, an empty list is stored under the component id.
            val groups = currentStories ?: emptyList()
            dataManager.store.setItems(component.id, groups)
            val task = BuyNowFailureCallback(1, dataManager, component)
            dataManager.enqueue(QueueItemType.ConditionalDataUpdate, task, null)
        }
    }
}
