// Stand-in for Room's EntityInsertionAdapter under a renamed name: binds an entity to its insert statement.
package persistence

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import storage.BoundStatement

abstract class InsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<Any>(database) {
    abstract fun bind(statement: BoundStatement, entity: Any)

    final override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        bind(BoundStatement(statement), entity)
    }
}
