// Stand-in for Room's RoomSQLiteQuery under a renamed name: a pooled query; acquire takes the argument count first.
package persistence

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

class Query private constructor(private val real: RoomSQLiteQuery) : SupportSQLiteQuery by real {
    @JvmField
    val sql: String = real.sql

    fun release() = real.release()

    companion object {
        @JvmStatic
        fun acquire(argumentCount: Int, sql: String): Query = Query(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
