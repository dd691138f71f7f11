/*
 * Calls refresh on every comment item in the map, ignoring the keys.
 */
package app.animation

object RefreshEntriesAction : Function1<Map<Long, CommentItem>, Unit>{

    override fun invoke(entries: Map<Long, CommentItem>) {
        for (entry in entries.values) {
            entry.refresh()
        }
    }
}
