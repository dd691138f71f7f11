/*
 * Calls clear on every comment item in the map, ignoring the keys.
 */
package app.animation

object ClearEntriesAction : Function1<Map<Long, CommentItem>, Unit> {
    override fun invoke(entries: Map<Long, CommentItem>) {
        for (entry in entries.values) {
            entry.clear()
        }
    }

}
