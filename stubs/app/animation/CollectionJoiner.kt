// Stand-in for static library helpers merged under one name: Room's CursorUtil.getColumnIndexOrThrow, a non-null check and a plain-text clipboard copy.
package app.animation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.database.Cursor
import androidx.room.util.CursorUtil

object CollectionJoiner {
    @JvmStatic
    fun columnIndex(cursor: Cursor, name: String): Int = CursorUtil.getColumnIndexOrThrow(cursor, name)

    @JvmStatic
    fun <T> requireNonNull(value: T?): T = java.util.Objects.requireNonNull(value)!!

    @JvmStatic
    fun copyToClipboard(c: Context, name: String, text: String?) {
        val clipboard = c.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(name, text))
    }
}
