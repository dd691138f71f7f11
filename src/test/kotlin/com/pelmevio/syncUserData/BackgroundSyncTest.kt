/*
 * Checks the background sync that sends today's Fitbit numbers to a group challenge.
 * fitbitDayInRunningGroup prepares each test in a fixed order: sign in, create a one-day group
 * starting today, seed the server's Fitbit day, then open FitbitActivity with the OAuth redirect
 * until the token store reports Fitbit connected. sent() reads back what the server recorded for
 * the group as a map from type to value. One test starts the sync from the alarm receiver, and the
 * other starts it from the sync service, first without and then with a subscription.
 */
package com.pelmevio.syncUserData

import android.content.Intent
import android.net.Uri
import androidx.work.Configuration
import androidx.work.WorkManager
import app.fitbit.FitbitSyncService
import app.remote.api.ApiService
import app.user.prefs.UserPrefs
import com.pelmevio.fitbit.FitbitActivity
import com.pelmevio.syncUserData.service.SyncUserDataService
import jalneza.AuthTokenStore
import model.request.GroupRequest
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import server.fitbitAuthorizationCode
import server.fitbitDay
import testing.*
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class BackgroundSyncTest {
    @get:Rule val backend = Backend()
    private val koin get() = GlobalContext.get()

    private fun fitbitDayInRunningGroup(): Int {
        signIn(backend)
        val today = LocalDate.now().toString()
        val group = koin.get<ApiService>().createGroup(GroupRequest(groupName = "Walkers", stepsTarget = 900, startDate = today, challengeDuration = 1))
            .blockingGet().data.id!!
        backend.server.fitbitDay(today, steps = 4321, floors = 7, water = 600.0)
        // Gives the token manager the same state value that the redirect URI carries in its state
        // parameter.
        FitbitSyncService.getInstance().tokenManager.state = "started"
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("pelmevio://fitbit?state=started&code=" + backend.server.fitbitAuthorizationCode()))
        Robolectric.buildActivity(FitbitActivity::class.java, redirect).setup()
        waitUntil { koin.get<AuthTokenStore>().isFitbitConnected() }
        return group
    }

    /**
     * associate keeps the last value for each type, so several records of one type leave one
     * entry.
     */
    private fun sent(group: Int) = backend.server.records(group).associate { it["type"].asString to it["value"].asFloat }

    @Test
    fun `the alarm's sync sends today's Fitbit steps, floors and glasses of water to the running challenge`() {
        val group = fitbitDayInRunningGroup()
        val app = RuntimeEnvironment.getApplication()
        // On a device the manifest's startup provider initializes WorkManager; Robolectric runs no providers.
        if (runCatching { WorkManager.getInstance(app) }.isFailure) WorkManager.initialize(app, Configuration.Builder().build())
        AlarmReceiver().onReceive(app, Intent().putExtra("scheduleType", 0))
        // Water seeded as 600.0 is expected as 2, a count of glasses, while steps 4321 and floors
        // 7 arrive unchanged.
        waitUntil { sent(group)["steps"] == 4321f && sent(group)["floors"] == 7f && sent(group)["water"] == 2f }
    }

    @Test
    fun `after the trial the sync service stops for an unsubscribed user and syncs for a subscriber`() {
        val group = fitbitDayInRunningGroup()
        // With greater_then_fourteen true and no subscription, the service is expected to stop
        // itself and send nothing.
        koin.get<UserPrefs>().putBoolean2("greater_then_fourteen", true)
        val service = Robolectric.setupService(SyncUserDataService::class.java)
        // setupService only creates the service, so onStartCommand is called by hand.
        service.onStartCommand(null, 0, 1)
        waitUntil { shadowOf(service).isStoppedBySelf }
        assertEquals(emptyMap<String, Float>(), sent(group))

        backend.server.setSubscribed("ann@example.com", true)
        // A new service instance, since the first one stopped itself.
        Robolectric.setupService(SyncUserDataService::class.java).onStartCommand(null, 0, 2)
        waitUntil { sent(group)["steps"] == 4321f }
    }
}
