/*
 * Room access to the Users table, centred on the row flagged isMe.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single
import model.user.UserEntity

@Dao
interface UserDao {

    /**
     * REPLACE: inserting a user whose primary key already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: UserEntity)

    /**
     * Room's Single fails with EmptyResultSetException when no row has isMe = 1.
     */
    @Query("SELECT * from Users WHERE isMe = 1 LIMIT 1")
    fun getCurrentUser(): Single<UserEntity>

    @Query("DELETE FROM Users")
    fun deleteAll(): Completable
}
