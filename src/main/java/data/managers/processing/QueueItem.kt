package data.managers.processing

/**
 * One pending refresh. state is 0 while waiting and 1 once the item has started.
 */
internal class QueueItem(
    val type: QueueItemType,
    val onSuccess: (() -> Unit)?,
    val onFailure: (() -> Unit)?
) {
    var next: QueueItem? = null
    var state: Int = 0
}
