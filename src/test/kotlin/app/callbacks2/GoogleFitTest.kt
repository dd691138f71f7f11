package app.callbacks2

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import com.pelmevio.screens.account.create.OnBoardAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class GoogleFitTest {
    @get:Rule val backend = Backend()

    @Test
    fun `the Google Fit switch signs in and today's steps are read from Fit`() {
        signIn(backend)
        val fit = "com.google.android.apps.fitness"
        val screen = Robolectric.buildActivity(OnBoardAccountActivity::class.java).setup().get()
        shadowOf(screen.packageManager).installPackage(PackageInfo().apply {
            packageName = fit; applicationInfo = ApplicationInfo().apply { packageName = fit; enabled = true }
        })
        Fitness.putSampleForTest(DataType.TYPE_STEP_COUNT_DELTA, System.currentTimeMillis(), 4321f)
        screen.binding.googleFitSwitch.apply { isPressed = true; isChecked = true }
        val signInPage = shadowOf(screen).nextStartedActivityForResult
        GoogleSignIn.getSignedInAccountFromIntent(signInPage.intent)
        shadowOf(screen).receiveResult(signInPage.intent, Activity.RESULT_OK, signInPage.intent)

        assertEquals(true, screen.isGoogleFitSignedIn())
        var steps = -1
        screen.readDailySteps { steps = it }
        waitUntil { steps >= 0 }
        assertEquals(4321, steps)
    }
}
