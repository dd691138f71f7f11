// Stand-in for the Facebook SDK's ErrorReportData under a renamed name: one error report file read back (message and timestamp), deleted once sent.
package reports

import org.json.JSONObject
import java.io.File

class CrashReport(private val file: File) : Comparable<CrashReport> {
    @JvmField
    var message: String? = null

    @JvmField
    var timestamp: Long? = null

    init {
        runCatching {
            val json = JSONObject(file.readText())
            message = json.optString("error_message", null)
            timestamp = if (json.has("timestamp")) json.getLong("timestamp") else null
        }
    }

    fun clear() {
        file.delete()
    }

    override fun compareTo(other: CrashReport): Int = (other.timestamp ?: 0L).compareTo(timestamp ?: 0L)

    override fun toString(): String =
        JSONObject().put("error_message", message).put("timestamp", timestamp).toString()
}
