// Stand-in for a class R8 merged from library helpers, under a renamed name: Glide's Preconditions.checkNotNull and Room's CursorUtil.getColumnIndexOrThrow.
package app.animation

import android.database.Cursor
import androidx.room.util.CursorUtil

object CollectionJoiner {
    @JvmStatic
    fun <T> requireNonNull(value: T?): T = value ?: throw NullPointerException("Argument must not be null")

    @JvmStatic
    fun columnIndex(cursor: Cursor, name: String): Int = CursorUtil.getColumnIndexOrThrow(cursor, name)
}
