// Stand-in for Room's RoomDatabase under a renamed name: the base of the app's database; checkAccess is assertNotSuspendingTransaction.
package persistence

import androidx.room.RoomDatabase

abstract class Database : RoomDatabase() {
    fun checkAccess() = assertNotSuspendingTransaction()
}
