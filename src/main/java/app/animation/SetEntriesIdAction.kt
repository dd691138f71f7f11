/*
 * Passes the same id to updateId on every comment item in the map.
 */
package app.animation

class SetEntriesIdAction(private val value: Long) : Function1<Map<Long, CommentItem>, Unit> {
    override fun invoke(entries: Map<Long, CommentItem>) {
        for (entry in entries.values) {
            entry.updateId(value)
        }
    }

}
