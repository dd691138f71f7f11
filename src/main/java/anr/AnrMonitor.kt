package anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import com.onesignal.ViewBinder
import fensatix.FensaTix
import org.json.JSONArray
import reports.AnrReport
import billing.sync.BillingTask
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** Monitor for ANRs. */
object AnrMonitor {
    /**
     * Only ANR processes running under this uid are reported.
     */
    private val uid: Int = Process.myUid()
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private val logger: BillingTask = BillingTask(2)
    /**
     * Stack of the last saved report. An identical main-thread stack is not saved again, so
     * repeated checks during one ANR yield one report.
     */
    private var lastReportedStack: String = ""

    /** The executor the periodic check runs on. */
    val scheduler: ScheduledExecutorService get() = executor

    /** One check with the application's activity manager. */
    val checkTask = Runnable {
        val am = com.facebook.FacebookSdk.getApplicationContext().getSystemService(android.content.Context.ACTIVITY_SERVICE) as ActivityManager
        checkForAnr(am)
    }

    /**
     * Check if there is an ANR of this app to report.
     *
     * @param am The activity manager instance.
     */
    fun checkForAnr(am: ActivityManager) {
        // Skipped once FensaTix has flagged this class. Any throwable goes to
        // reportIgnoredCrash instead of propagating.
        if (FensaTix.isIgnored(this::class.java)) return
        try {
            // Null means no process is in an error state.
            val processes = am.processesInErrorState ?: return
            for (processInfo in processes) {
                if (processInfo.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                    processInfo.uid == uid) {

                    // The stack is the main thread's at check time, not when the ANR began.
                    val thread = Looper.getMainLooper().thread
                    val stack = thread.stackTrace
                    val stackAsJson = JSONArray()
                    stack.forEach { stackAsJson.put(it.toString()) }
                    val stackTrace = stackAsJson.toString()

                    if (stackTrace != lastReportedStack && ViewBinder.shouldReportThread(thread)) {
                        lastReportedStack = stackTrace
                        AnrReport(processInfo.shortMsg, stackTrace).save()
                    }
                }
            }
        } catch (ex: Throwable) {
            FensaTix.reportIgnoredCrash(this::class.java, ex)
        }
    }
}
