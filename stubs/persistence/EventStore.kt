// Stand-in for Firebase transport-runtime's SQLiteEventStore helpers under a renamed name: tryWithCursor reads a cursor with a function and closes it (as uf.p.u).
package persistence

import android.database.Cursor

object EventStore {
    interface Function {
        fun apply(input: Any?): Any?
    }

    @JvmStatic
    fun tryWithCursor(cursor: Cursor, function: Function): Any? {
        try {
            return function.apply(cursor)
        } finally {
            cursor.close()
        }
    }
}
