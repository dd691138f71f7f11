// Stand-in for a merged callback class of the Facebook SDK under a renamed name; branch 1 deletes the sent reports once the server says success.
package callbacks

import com.onesignal.ViewBinder
import org.json.JSONObject
import reports.AnrReport

class ReportCallback(private val reports: List<AnrReport>, private val kind: Int) : ViewBinder.Callback {
    override fun onCompleted(response: JSONObject?, error: Exception?) {
        if (error == null && response?.optBoolean("success") == true) {
            reports.forEach { it.markAsSent() }
        }
    }
}
