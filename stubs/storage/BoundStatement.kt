// Stand-in for AndroidX SQLite's SupportSQLiteStatement under a renamed name; bindReal is bindDouble.
package storage

import androidx.sqlite.db.SupportSQLiteStatement

class BoundStatement(val statement: SupportSQLiteStatement) : SupportSQLiteStatement by statement {
    fun bindReal(index: Int, value: Double) = statement.bindDouble(index, value)
}
