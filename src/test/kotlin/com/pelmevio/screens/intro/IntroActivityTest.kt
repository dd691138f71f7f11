/*
 * Walks through the intro slides under Robolectric, using the Backend rule, and checks where the
 * final button leads. walkThrough builds IntroActivity from createIntent with an ONBOARDING launch
 * and a "CreateGroup" story. It clicks next until the button shows the start label, then clicks
 * once more and returns the activity. Each test signs in before the walk. The second test also
 * sets the pending invitation flag in UserPrefs, so the last click shows a dialog instead of
 * starting an activity.
 */
package com.pelmevio.screens.intro

import android.widget.TextView
import app.groupinvite.InviteGroupDialog
import app.user.prefs.UserPrefs
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

    private fun walkThrough(): IntroActivity {
        val intent = IntroActivity.createIntent(RuntimeEnvironment.getApplication(), IntroActivity.LaunchedFrom.ONBOARDING, "CreateGroup")
        val a = Robolectric.buildActivity(IntroActivity::class.java, intent).setup().get()
        val next = a.findViewById<TextView>(R.id.btnIntroNext)!!
        // Seven clicks are expected to reach the last slide. If the slide count changes, the label
        // assertion below fails before the final click is made.
        repeat(7) { next.performClick() }
        assertEquals(a.getString(R.string.intro_btn_start), next.text.toString())
        next.performClick()
        return a
    }

    @Test
    fun `the last slide opens the main screen`() {
        signIn(backend)
        val started = shadowOf(walkThrough()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // The story passed to createIntent is expected to reach the main screen unchanged, under
        // PARAM_STORY_OPEN.
        assertEquals("CreateGroup", started.getStringExtra(IntroActivity.PARAM_STORY_OPEN))
    }

    @Test
    fun `a pending group invitation is shown instead`() {
        signIn(backend)
        GlobalContext.get().get<UserPrefs>().putBoolean2("pending_group_invitation", true)
        val a = walkThrough()
        // The fragment found under this tag must be an InviteGroupDialog. The null
        // nextStartedActivity that follows shows that no screen was started alongside it.
        waitUntil { a.supportFragmentManager.findFragmentByTag("InviteScreenDialog") is InviteGroupDialog }
        assertNull(shadowOf(a).nextStartedActivity)
    }
}
