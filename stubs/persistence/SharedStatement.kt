// Stand-in for Room's SharedSQLiteStatement under a renamed name: one reusable compiled statement of a database.
package persistence

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import storage.BoundStatement

abstract class SharedStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun acquire(): BoundStatement = BoundStatement(super.acquire())

    fun release(statement: BoundStatement) = super.release(statement.statement)
}
