/*
 * Passes a story's new condition to the manager's story store. The update runs in a coroutine
 * launched on the given scope, not during run.
 */
package data.managers.processing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UpdateStoryConditionJob(
    private val manager: PeltedorDataManager,
    private val condition: Story,
) {
    fun run(scope: CoroutineScope) {
        scope.launch {
            manager.storyStore().apply {
                // Update story with new condition state
                updateCondition(condition)
            }
        }
    }
}
