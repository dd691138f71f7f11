/*
 * Gathers saved ANR report files from the reports directory, keeps the valid ones, sorts them with
 * ReportComparator and hands a sample to ViewBinder.sendReports under the name "anr_reports". The
 * whole sorted list goes to the ReportCallback, while only the sample is sent. The work runs
 * synchronously on the calling thread.
 */
package anr

import callbacks.ReportCallback
import com.onesignal.ViewBinder
import comparators.ReportComparator
import fensatix.FensaTix
import org.json.JSONArray
import reports.AnrReport
import utility.AnrFileFilter
import utility.AnrSettings
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

/** Sends saved ANR reports. */
object AnrReportSender {
    val inProgress: AtomicBoolean = AtomicBoolean(false)

    /** Send up to five valid ANR reports, in sorted order. */
    fun sendPendingReports() {
        // Skipped once FensaTix has flagged this class. Any throwable is reported instead of
        // propagating.
        if (FensaTix.isIgnored(this::class.java)) return
        try {
            if (AnrSettings.isReportingDisabled()) {
                return
            }

            val directory = ViewBinder.reportsDirectory()
            // A null directory or a null listing both become an empty array, so the method then
            // sends an empty JSONArray rather than returning early.
            val reportFiles = directory?.listFiles(AnrFileFilter(1)) ?: arrayOf()
            val pendingAnrReports = reportFiles.map(::AnrReport)

            val validReportsToSend = ArrayList<AnrReport>()
            // Reports failing isValid are dropped before sorting, so they are neither sent nor
            // passed to the callback.
            pendingAnrReports.forEach { if (it.isValid()) validReportsToSend.add(it) }
            val sortedValidReportsToSend =
                validReportsToSend.sortedWith( ReportComparator(2))

            val sampledReports = JSONArray()
            // With 8 valid reports, min gives 5 and indexes 0 to 4 are sampled; with 3 reports,
            // all three are put.
            for (i in 0 until min(sortedValidReportsToSend.size, 5)) {
                sampledReports.put(sortedValidReportsToSend[i])
            }
            ViewBinder.sendReports("anr_reports", sampledReports,
                ReportCallback( sortedValidReportsToSend, 1))
        } catch (ex: Throwable) {
            FensaTix.reportIgnoredCrash(this::class.java, ex)
        }
    }
}
