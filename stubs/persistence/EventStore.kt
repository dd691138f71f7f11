// Stand-in for Firebase transport-runtime's SQLiteEventStore under a renamed name, kept in memory: dropped events go uncounted; its default format, and tryWithCursor (reads a cursor with a function and closes it).
package persistence

import android.database.Cursor
import metrics.DroppedEvent
import transport.Format

class EventStore {
    interface Function {
        fun apply(input: Any?): Any?
    }

    interface CursorFunction {
        fun apply(input: Any?): Any?
    }

    fun recordDroppedEvent(count: Int, reason: DroppedEvent.Reason, logSource: String) {}

    companion object {
        @JvmField
        val DEFAULT_FORMAT = Format("proto")

        @JvmStatic
        fun tryWithCursor(cursor: Cursor, function: Function): Any? {
            try {
                return function.apply(cursor)
            } finally {
                cursor.close()
            }
        }
    }
}
