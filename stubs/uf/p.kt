// Stand-in for Firebase transport-runtime's SQLiteEventStore under its obfuscated name: n the wall clock, q the package name, e() the database, g() its page count, r the proto encoding, u(cursor, function) reads a cursor and closes it; a_2 is its Function.
package uf

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.function.Supplier

class p(
    private val helper: SQLiteOpenHelper,
    @JvmField val n: Clock,
    @JvmField val q: Supplier<String>,
) {
    fun interface Clock {
        fun a(): Long
    }

    interface a_2 {
        fun apply(input: Any?): Any?
    }

    fun e(): SQLiteDatabase = helper.writableDatabase

    fun g(): Long = e().compileStatement("PRAGMA page_count").simpleQueryForLong()

    companion object {
        @JvmField
        val r: kf.b_2 = kf.b_2("proto")

        @JvmStatic
        fun u(cursor: Cursor, function: a_2): Any? {
            try {
                return function.apply(cursor)
            } finally {
                cursor.close()
            }
        }
    }
}
