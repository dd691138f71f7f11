/*
 * Tests of the crash handler and the ignored-crash log. A crash whose top frame is a third-party
 * SDK class is saved as one CrashReport file and still passed to the previous handler. A crash
 * from an app class is only passed on. FensaTix writes a shield_log_ file and marks the object
 * ignored only while enabled.
 */
package app.crash

import android.app.Application
import com.onesignal.m0_2
import fensatix.FensaTix
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reports.AnrReport
import reports.CrashFileFilter
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashHandlerTest {

    /**
     * Chains a handler to one that records what reaches it, then throws a crash whose only frame
     * is className.flush at Source.kt:42. Returns the thrown error and whatever the chained
     * handler got.
     */
    private fun crash(className: String): Pair<Throwable, Throwable?> {
        var passedOn: Throwable? = null
        val handler = CrashHandler(Thread.UncaughtExceptionHandler { _, e -> passedOn = e })
        // The cause is set so the test can check that the report's reason comes from the root
        // cause, not the outer exception.
        val error = IllegalStateException("boom", RuntimeException("root"))
        error.stackTrace = arrayOf(StackTraceElement(className, "flush", "Source.kt", 42))
        handler.uncaughtException(Thread.currentThread(), error)
        return error to passedOn
    }

    /**
     * The counts below assume this directory holds no matching files before the test.
     */
    private fun crashFiles(): Array<File> = m0_2.r()!!.listFiles(CrashFileFilter())!!

    @Test
    fun sdkCrashIsSavedAsReportFileAndPassedOn() {
        val (error, passedOn) = crash("com.facebook.appevents.AppEventsLogger")

        val files = crashFiles()
        assertEquals(1, files.size)
        val json = JSONObject(files[0].readText())
        assertEquals("CrashReport", json.getString("type"))
        assertEquals("java.lang.RuntimeException: root", json.getString("reason"))
        // The callstack is stored as a string holding a JSON array; its first entry is the single
        // frame.
        assertEquals("com.facebook.appevents.AppEventsLogger.flush(Source.kt:42)", JSONArray(json.getString("callstack")).getString(0))
        assertTrue(AnrReport(files[0]).isValid())
        // The same instance is passed on, not a copy or a wrapper.
        assertSame(error, passedOn)
    }

    @Test
    fun appCrashIsOnlyPassedOn() {
        val (error, passedOn) = crash("com.pelmevio.screens.splash.SplashActivity")

        assertEquals(0, crashFiles().size)
        assertSame(error, passedOn)
    }

    @Test
    fun shieldReportIsWrittenOnlyWhileEnabled() {
        val dir = m0_2.r()!!
        FensaTix.enabled = false
        FensaTix.reportIgnoredCrash(this, RuntimeException("ignored"))
        assertFalse(FensaTix.isIgnored(this))
        assertEquals(0, dir.list { _, name -> name.startsWith("shield_log_") }!!.size)

        FensaTix.enabled = true
        FensaTix.reportIgnoredCrash(this, RuntimeException("kept"))
        assertTrue(FensaTix.isIgnored(this))
        assertEquals(1, dir.list { _, name -> name.startsWith("shield_log_") }!!.size)
        // Reset so the shared flag does not carry into later tests.
        FensaTix.enabled = false
    }
}
