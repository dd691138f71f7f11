package data.managers.processing

internal class QueueState {
    val items: MutableList<QueueItem> = mutableListOf()
    var current: QueueItem? = null

    /**
     * Drops items that have not started yet; a null type drops every waiting item.
     */
    fun removePending(type: QueueItemType?) {
        items.removeAll { it.state == 0 && (type == null || it.type == type) }
    }
}
