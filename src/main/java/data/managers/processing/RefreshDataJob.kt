/*
 * Adds a new queue item to the manager's queue and starts it if the queue was idle. Under the
 * queue lock, pending items of the same kind are dropped and the new item is appended. When the
 * new item is then the only entry, it becomes current and is handed to ProcessQueueItemJob.
 * Otherwise it waits in the queue.
 */
package data.managers.processing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RefreshDataJob(
    private val type: QueueItemType,
    private val onSuccess: (() -> Unit)?,
    private val onFailure: (() -> Unit)?,
    private val manager: PeltedorDataManager,
) {
    fun run(scope: CoroutineScope) {
        scope.launch {
            val queueItem = QueueItem(type, onSuccess, onFailure)
            val queue = manager.queueState()
            val newItems = listOf(queueItem)

            // The lock keeps the removal, the append and the idle check atomic against other
            // callers that change the same queue.
            val firstItem = synchronized(queue) {
                newItems.forEachIndexed { index, item ->
                    // Chain the new items to each other
                    if (index < newItems.size - 1) {
                        item.next = newItems.getOrNull(index + 1)
                    }

                    // Drop pending items that the new item makes obsolete
                    when (item.type) {
                        QueueItemType.PeltedorLocalData -> queue.removePending(QueueItemType.PeltedorLocalData)
                        QueueItemType.PeltedorData -> queue.removePending(null)
                        QueueItemType.ProductFallbackUpdate -> queue.removePending(QueueItemType.ProductFallbackUpdate)
                        QueueItemType.UserDataUpdate -> queue.removePending(QueueItemType.UserDataUpdate)
                        QueueItemType.ProductDataUpdate -> queue.removePending(QueueItemType.ProductDataUpdate)
                        else -> {}
                    }
                    queue.items.add(item)
                }

                // Only start processing when the queue was idle before
                if (queue.items.size == newItems.size) {
                    val first = queue.items.firstOrNull()
                    first?.let {
                        // The item is marked with state 1 and its onSuccess callback runs when it
                        // starts, before any processing has happened.
                        it.state = 1
                        it.onSuccess?.invoke()
                    }
                    queue.current = first
                    first
                } else {
                    null
                }
            }

            if (firstItem != null) {
                ProcessQueueItemJob(
                    manager = manager,
                    queueItem = firstItem
                ).run(scope = manager.coroutineScope)
            }
        }
    }
}
