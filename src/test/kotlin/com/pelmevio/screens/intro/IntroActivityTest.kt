package com.pelmevio.screens.intro

import app.groupinvite.InviteGroupDialog
import app.user.prefs.UserPrefs
import com.pelmevio.screens.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {

    @get:Rule
    val backend = Backend()

    /** Starts the walkthrough as the onboarding profile does and taps Next through every slide. */
    private fun walkThrough(): IntroActivity {
        signIn(backend)
        val intent = IntroActivity.Launcher.createIntent(RuntimeEnvironment.getApplication(), IntroActivity.LaunchedFrom.ONBOARDING, "CreateGroup")
        val activity = Robolectric.buildActivity(IntroActivity::class.java, intent).setup().get()
        val next = activity.findViewById<android.widget.TextView>(com.pelmevio.us.R.id.btnIntroNext)!!
        repeat(7) { next.performClick() }
        assertEquals(activity.getString(com.pelmevio.us.R.string.intro_btn_start), next.text.toString())
        next.performClick()
        return activity
    }

    @Test
    fun `the last slide opens the main screen with the story to open`() {
        val started = shadowOf(walkThrough()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals("CreateGroup", started.getStringExtra(IntroActivity.PARAM_STORY_OPEN))
    }

    @Test
    fun `with a pending group invitation the last slide shows the invitation instead`() {
        GlobalContext.get().get<UserPrefs>().putBoolean2("pending_group_invitation", true)
        val activity = walkThrough()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("InviteScreenDialog") != null }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("InviteScreenDialog") is InviteGroupDialog)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
