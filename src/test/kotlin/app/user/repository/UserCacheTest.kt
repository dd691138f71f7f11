package app.user.repository

import android.database.sqlite.SQLiteDatabase
import com.pelmevio.cache.db.PelmeVioDatabase
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.EmptyResultException
import testing.Backend
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class UserCacheTest {
    @get:Rule val backend = Backend()

    @Test
    fun `login saves the user as the current one, logout wipes it`() {
        val user = signIn(backend)
        val users = GlobalContext.get().get<UserRepository>()
        assertEquals(user.email, users.observeUsers().subscribeOn(Schedulers.io()).blockingGet().email)

        users.database.userDao().deleteAll().subscribeOn(Schedulers.io()).blockingAwait()
        assertThrows(EmptyResultException::class.java) { users.observeUsers().subscribeOn(Schedulers.io()).blockingGet() }
    }

    @Test
    fun `a version 3 database gains an empty createdAt`() {
        assertEquals(null, openVersion3(createdAt = null))
    }

    @Test
    fun `a version 3 database keeps its createdAt`() {
        assertEquals("2021-03-04", openVersion3(createdAt = "2021-03-04"))
    }

    private fun openVersion3(createdAt: String?): String? {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("PelmeVio").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE Users (id INTEGER NOT NULL, email TEXT NOT NULL, confirmed INTEGER NOT NULL, photo TEXT, " +
                "firstName TEXT, lastName TEXT, birthdate TEXT, gender TEXT, weight REAL, weightPrivate INTEGER, height REAL, " +
                "metrics TEXT, isMe INTEGER NOT NULL, messagesIndex TEXT NOT NULL, bmi REAL NOT NULL, source TEXT NOT NULL" +
                (if (createdAt != null) ", createdAt TEXT" else "") + ", PRIMARY KEY(id))")
            execSQL("INSERT INTO Users (id, email, confirmed, isMe, messagesIndex, bmi, source) VALUES (?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any>(5, "bo@example.com", 1, 1, "{}", 0.0, "email"))
            if (createdAt != null) execSQL("UPDATE Users SET createdAt = ?", arrayOf(createdAt))
            version = 3
            close()
        }
        return GlobalContext.get().get<PelmeVioDatabase>().userDao().getCurrentUser().subscribeOn(Schedulers.io()).blockingGet().createdAt
    }
}
