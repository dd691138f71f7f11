/*
 * Tests the Health Connect screen and manager against the HealthConnectStore fake. The sync switch
 * requests permissions and turns on once they are granted, and the privacy text's link opens its
 * page. Today's steps come from a single source chosen by a fixed order.
 */
package com.pelmevio.healthConnect

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import b1.HealthConnectStore
import com.pelmevio.healthConnect2.HealthConnectManager
import kotlinx.coroutines.runBlocking
import n1.*
import org.koin.core.context.GlobalContext
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import testing.*
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class HealthConnectActivityTest {
    @get:Rule val backend = Backend()

    @Test
    fun `the sync switch asks for the permissions and is on once granted, the privacy link opens its page`() {
        signIn(backend)
        val screen = Robolectric.buildActivity(HealthConnectActivity::class.java).setup().get()
        val manager = screen.presenter.healthConnectManager
        screen.binding.swHealthConnect.performClick()
        var ask: Intent? = null
        // The permission request arrives as an activity started for result, and its intent is kept
        // so it can be answered.
        waitUntil { shadowOf(screen).nextStartedActivityForResult?.intent?.also { ask = it } != null }
        // The permissions are granted in the store before the result is delivered.
        HealthConnectStore.grantedPermissions.addAll(manager.permissions)
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, Intent())
        waitUntil { manager.isEnabled() && screen.binding.swHealthConnect.isChecked }

        val privacy = screen.binding.tvPrivacy
        (privacy.text as Spanned).getSpans(0, privacy.text.length, ClickableSpan::class.java)[0].onClick(privacy)
        assertEquals(HealthConnectPrivacyActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun `today's steps come from the first known source, Samsung Health, then Fitbit, then Google Fit`() {
        val now = Instant.now()
        // Records come from Google Fit (900), Fitbit (1200) and an unlisted app (5000), each
        // covering the last minute. There is no Samsung Health record, so Fitbit ranks first and
        // other.app is never counted.
        for ((app, count) in listOf("com.google.android.apps.fitness" to 900L, "com.fitbit.FitbitMobile" to 1200L, "other.app" to 5000L))
            HealthConnectStore.records.add(s0_2(now.minusSeconds(60), null, now, null, count, Metadata("r", DataOrigin(app))))
        val manager = GlobalContext.get().get<HealthConnectManager>()
        // Robolectric's package manager knows no icon for the app, which lists itself as a health data reader.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setApplicationIcon("com.pelmevio.us", ColorDrawable())
        // The window from an hour ago to a minute ahead holds all three records, so only the
        // source order yields 1200.
        assertEquals(1200L, runBlocking { manager.readStepsByPackageId(now.minusSeconds(3600), now.plusSeconds(60)) })
    }
}
