/*
 * Handles uncaught exceptions by reporting only those whose cause chain holds a stack frame
 * accepted by m0_2.w, and then always forwarding to the wrapped handler. The companion turns
 * stored report files into AnrReport objects, keeps the valid ones in ReportOrder, and puts the
 * first five into a JSON array for m0_2.D.
 */
package app.crash

import analysis.CrashAnalyzer
import com.onesignal.m0_2
import ordering.ReportOrder
import org.json.JSONArray
import reports.AnrReport
import reports.CrashFileFilter
import restrictions.ReportGate
import java.io.File

class CrashHandler(val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    companion object CrashReporter {

        var instance: CrashHandler? = null

        fun sendPendingReports() {
            if (ReportGate.isBlocked()) return

            val dir: File? = m0_2.r()
            // A null directory gives an empty array, so no reports are built.
            val files = dir?.listFiles(CrashFileFilter()) ?: arrayOf()
            val reports = files.map { AnrReport(it) }
                .filter { it.isValid() }
                .sortedWith(ReportOrder())

            // At most five reports go out per request
            val payload = JSONArray()
            reports.take(5).forEach { payload.put(it) }

            m0_2.D("crash_reports", payload) { _, error ->
                if (error == null) {
                    // This runs only when the callback's error is null, and marks the same first
                    // five that take(5) picked above; with eight valid reports, three stay
                    // unmarked.
                    reports.take(5).forEach { it.markAsSent() }
                }
            }
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        var cause: Throwable? = e
        var prev: Throwable? = null
        var shouldSend = false

        // The identity check ends the walk when a throwable names itself as its cause, and the
        // labeled break leaves both loops at the first matching frame.
        search@ while (cause != null && cause !== prev) {
            for (element in cause.stackTrace) {
                if (m0_2.w(element)) {
                    shouldSend = true
                    break@search
                }
            }
            prev = cause
            cause = cause.cause
        }

        if (shouldSend) {
            CrashAnalyzer.analyze(e)
            AnrReport(e, AnrReport.CrashType.CrashReport).send()
        }

        // This is reached whether or not a report was sent; when defaultHandler is null, nothing
        // more happens here.
        defaultHandler?.uncaughtException(t, e)
    }
}
