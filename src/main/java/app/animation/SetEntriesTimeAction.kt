/*
 * Passes the same time to updateTime on every comment item in the map.
 */
package app.animation

class SetEntriesTimeAction(private val value: Long) :
    Function1<Map<Long, CommentItem>, Unit> {
    override fun invoke(entries: Map<Long, CommentItem>) {
        for (entry in entries.values) {
            entry.updateTime(value)
        }
    }
}
