/*
 * Checks that signing in stores the user where observeUsers finds it, and that after deleteAll the
 * same lookup fails with EmptyResultException.
 */
package app.user.repository

import io.reactivex.schedulers.Schedulers.io
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.*
import persistence.EmptyResultException
import testing.*

@RunWith(RobolectricTestRunner::class)
class UserCacheTest {
    @get:Rule val backend = Backend()

    @Test
    fun `login saves the user as the current one, logout wipes it`() {
        val user = signIn(backend)
        val users = GlobalContext.get().get<UserRepository>()
        // subscribeOn(io()) runs each query off the test thread while blockingGet waits for its
        // result.
        assertEquals(user.email, users.observeUsers().subscribeOn(io()).blockingGet().email)

        users.database.userDao().deleteAll().subscribeOn(io()).blockingAwait()
        assertThrows(EmptyResultException::class.java) { users.observeUsers().subscribeOn(io()).blockingGet() }
    }

}
