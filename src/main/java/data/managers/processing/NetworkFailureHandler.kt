/*
 * Handles a network error string from the manager. It first sends a tracking event if story data
 * was being fetched, and then always clears the manager state with that error.
 */
package data.managers.processing

import app.events2.PeltedorEvent2
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class NetworkFailureHandler(
    private val manager: PeltedorDataManager,
) : (String) -> Unit {
    override fun invoke(error: String) {
        with(manager) {
            // Only failures while PeltedorData is the current item are tracked, with the error
            // prefixed "NetworkFailed:".
            if (queueState().current?.type == QueueItemType.PeltedorData) {
                tracker.sendEvent(
                    PeltedorEvent2.ParseFailed,
                    buildJsonObject {
                        put("error", "NetworkFailed:$error")
                    }
                )
            }

            // Clearing runs whatever the current queue item type is, so product or other failures
            // also reach this step.
            clear(errorMessage = error)
        }
    }
}
