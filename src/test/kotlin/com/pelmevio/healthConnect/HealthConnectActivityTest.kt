package com.pelmevio.healthConnect

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import b1.HealthConnectStore
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import testing.*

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
        waitUntil { shadowOf(screen).nextStartedActivityForResult?.intent?.also { ask = it } != null }
        HealthConnectStore.grantedPermissions.addAll(manager.permissions)
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, Intent())
        waitUntil { manager.isEnabled() && screen.binding.swHealthConnect.isChecked }

        val privacy = screen.binding.tvPrivacy
        (privacy.text as Spanned).getSpans(0, privacy.text.length, ClickableSpan::class.java)[0].onClick(privacy)
        assertEquals(HealthConnectPrivacyActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
