/*
 * Checks that the running application is PelmeVioApp and that Koin resolves one type from each
 * module the app lists, plus the static FitbitSyncService instance.
 */
package com.pelmevio

import app.fitbit.FitbitSyncService
import app.image.ImageLoader
import app.remote.api.ApiService
import app.remote.api.AuthService
import app.user.repository.UserRepository
import billing.BillingManager
import jalneza.AuthTokenStore
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pelmevio.dialog2.RateUsSettings
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class PelmeVioAppTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun `the app starts Koin with every module it names`() {
        // No @Config application is set here, so Robolectric builds the class the manifest names.
        assertTrue(RuntimeEnvironment.getApplication() is PelmeVioApp)
        val koin = GlobalContext.get()
        // appModule, cacheModule, deviceModule, fitbitModule, imageLoaderModule, RateUsPrefsProvider
        assertNotNull(koin.get<ApiService>())
        assertNotNull(koin.get<AuthService>())
        assertNotNull(koin.get<UserRepository>())
        assertNotNull(koin.get<BillingManager>())
        assertNotNull(koin.get<AuthTokenStore>())
        assertNotNull(koin.get<ImageLoader>())
        assertNotNull(koin.get<RateUsSettings>())
        // This instance is not resolved through Koin, and the test expects app startup to have set
        // it.
        assertNotNull(FitbitSyncService.instance)
    }
}
