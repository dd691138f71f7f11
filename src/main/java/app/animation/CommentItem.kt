package app.animation

/**
 * An interactive layer view as the story keeps it per entry. The panels keep no per-entry id or
 * time, so by default these calls leave them as they are.
 */
interface CommentItem {
    fun clear() {}

    fun refresh() {}

    fun updateId(id: Long) {}

    fun updateTime(time: Long) {}
}
