package app.user.repository

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.di.cacheModule
import com.pelmevio.cache.db.PelmeVioDatabase
import com.pelmevio.remote.model.common.UserData
import data.messages.MessageIndexes
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import persistence.EmptyResultException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserCacheTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    private lateinit var koin: Koin

    private fun startCache(): Koin {
        koin = startKoin {
            androidContext(app)
            modules(cacheModule)
        }.koin
        return koin
    }

    @After
    fun tearDown() {
        koin.get<PelmeVioDatabase>().close()
        stopKoin()
    }

    @Test
    fun savesTheLoggedInUserReadsItBackAsCurrentAndWipesItOnLogout() {
        val repository = startCache().get<UserRepository>()
        val user = UserData(
            id = 7, email = "ann@example.com", confirmed = true, photo = null, firstName = "Ann",
            lastName = "Lee", birthDate = "1990-01-02", gender = "female", weight = 61.5f,
            weightPrivate = null, height = 170f, metrics = "kg", messagesIndexes = MessageIndexes(1, 2, 3, 4),
            bmi = 21.3f, source = "email"
        )

        Completable.fromAction { repository.saveUser(user) }.subscribeOn(Schedulers.io()).blockingAwait()

        assertEquals(user, repository.observeUsers().subscribeOn(Schedulers.io()).blockingGet())
        val row = repository.database.userDao().getCurrentUser().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(1, row.isMe)

        repository.database.userDao().deleteAll().subscribeOn(Schedulers.io()).blockingAwait()

        assertThrows(EmptyResultException::class.java) {
            repository.observeUsers().subscribeOn(Schedulers.io()).blockingGet()
        }
    }

    @Test
    fun migrationFrom3AddsCreatedAtWhenAbsent() {
        writeVersion3Database(withCreatedAt = false)

        val current = openCurrentUser()

        assertEquals(5, current.userId)
        assertEquals(null, current.createdAt)
        assertEquals(17, usersColumns())
    }

    @Test
    fun migrationFrom3KeepsAnExistingCreatedAt() {
        writeVersion3Database(withCreatedAt = true)

        val current = openCurrentUser()

        assertEquals("2021-03-04", current.createdAt)
        assertEquals(17, usersColumns())
    }

    private fun openCurrentUser() = startCache().get<PelmeVioDatabase>().userDao().getCurrentUser()
        .subscribeOn(Schedulers.io()).blockingGet()

    private fun usersColumns(): Int {
        val cursor = koin.get<PelmeVioDatabase>().openHelper.readableDatabase.query("PRAGMA table_info(Users)")
        return cursor.use { it.count }
    }

    private fun writeVersion3Database(withCreatedAt: Boolean) {
        val file = app.getDatabasePath("PelmeVio")
        file.parentFile?.mkdirs()
        val db = SQLiteDatabase.openOrCreateDatabase(file, null)
        db.execSQL(
            "CREATE TABLE `Users` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `confirmed` INTEGER NOT NULL, " +
                "`photo` TEXT, `firstName` TEXT, `lastName` TEXT, `birthdate` TEXT, `gender` TEXT, `weight` REAL, " +
                "`weightPrivate` INTEGER, `height` REAL, `metrics` TEXT, `isMe` INTEGER NOT NULL, " +
                "`messagesIndex` TEXT NOT NULL, `bmi` REAL NOT NULL, `source` TEXT NOT NULL" +
                (if (withCreatedAt) ", `createdAt` TEXT" else "") + ", PRIMARY KEY(`id`))"
        )
        if (withCreatedAt) {
            db.execSQL(
                "INSERT INTO Users (id, email, confirmed, isMe, messagesIndex, bmi, source, createdAt) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any>(5, "bo@example.com", 1, 1, "{}", 0.0, "email", "2021-03-04")
            )
        } else {
            db.execSQL(
                "INSERT INTO Users (id, email, confirmed, isMe, messagesIndex, bmi, source) VALUES (?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any>(5, "bo@example.com", 1, 1, "{}", 0.0, "email")
            )
        }
        db.version = 3
        db.close()
    }
}
