// Stand-in for a merged callback class of the Facebook SDK under a renamed name: once the server accepts the error reports, their files are deleted.
package core

import com.onesignal.ViewBinder
import org.json.JSONObject
import reports.CrashReport

class ReportSink(private val reports: List<*>, private val kind: Int) : ViewBinder.Callback {
    override fun onCompleted(response: JSONObject?, error: Exception?) {
        if (error == null && response?.optBoolean("success") == true) {
            reports.forEach { (it as? CrashReport)?.clear() }
        }
    }
}
