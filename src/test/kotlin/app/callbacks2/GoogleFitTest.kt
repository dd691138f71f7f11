/*
 * Robolectric tests of reading today's steps on the onboarding account screen. One installs the
 * Fit app, turns on the Google Fit switch, answers the sign-in screen with RESULT_OK and expects
 * the 4321-step sample seeded for now. The other reads a day with no samples and expects 0.
 */
package app.callbacks2

import android.app.Activity
import android.content.pm.PackageInfo
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import com.pelmevio.screens.account.create.OnBoardAccountActivity
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import testing.*

@RunWith(RobolectricTestRunner::class)
class GoogleFitTest {
    @get:Rule val backend = Backend()

    @Test
    fun `the Google Fit switch signs in and today's steps are read from Fit`() {
        signIn(backend)
        val screen = Robolectric.buildActivity(OnBoardAccountActivity::class.java).setup().get()
        // The Fit app goes into the shadow package manager before the switch is touched.
        shadowOf(screen.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.apps.fitness" })
        Fitness.putSampleForTest(DataType.TYPE_STEP_COUNT_DELTA, System.currentTimeMillis(), 4321f)
        // Pressed and checked are set together to stand in for a tap on the switch.
        screen.binding.googleFitSwitch.apply { isPressed = true; isChecked = true }
        val signInPage = shadowOf(screen).nextStartedActivityForResult.intent
        GoogleSignIn.getSignedInAccountFromIntent(signInPage)
        // The sign-in intent comes back as its own result data.
        shadowOf(screen).receiveResult(signInPage, Activity.RESULT_OK, signInPage)

        // -1 means no callback yet, so the wait ends only once a real count arrives.
        var steps = -1
        screen.readDailySteps { steps = it }
        waitUntil { steps == 4321 }
    }

    @Test
    fun `a day without samples reads as 0 steps`() {
        signIn(backend)
        var steps = -1
        Robolectric.buildActivity(OnBoardAccountActivity::class.java).setup().get().readDailySteps { steps = it }
        waitUntil { steps == 0 }
    }
}
