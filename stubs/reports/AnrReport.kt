// Stand-in for the Facebook SDK's InstrumentData under a renamed name: one ANR, crash or shield report, kept as a JSON file in the SDK's report folder until sent.
package reports

import android.os.Build
import com.facebook.FacebookSdk
import com.onesignal.ViewBinder
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class AnrReport : Comparable<AnrReport> {
    /**
     * The Facebook SDK's InstrumentData also has Analysis and ThreadCheck types, but this stub has
     * neither, so such files read back as Unknown, are never valid and save nothing.
     */
    enum class CrashType(val logPrefix: String, val label: String) {
        Unknown("Unknown", "Unknown"),
        AnrReport("anr_log_", "AnrReport"),
        CrashReport("crash_log_", "CrashReport"),
        CrashShield("shield_log_", "CrashShield");
    }

    private val filename: String
    private val type: CrashType
    private var appVersion: String? = null
    private var cause: String? = null
    private var stackTrace: String? = null
    private var timestamp: Long? = null

    constructor(error: Throwable?, type: CrashType) {
        this.type = type
        appVersion = appVersion()
        cause = error?.let { (it.cause ?: it).toString() }
        stackTrace = stackTraceOf(error)
        timestamp = System.currentTimeMillis() / 1000
        filename = type.logPrefix + timestamp + ".json"
    }

    constructor(cause: String?, stackTrace: String?) : this(null as Throwable?, CrashType.AnrReport) {
        this.cause = cause
        this.stackTrace = stackTrace
    }

    constructor(file: File) {
        filename = file.name
        type = CrashType.values().firstOrNull { it != CrashType.Unknown && filename.startsWith(it.logPrefix) }
            ?: CrashType.Unknown
        read(file)?.let {
            appVersion = it.optString("app_version", null)
            cause = it.optString("reason", null)
            stackTrace = it.optString("callstack", null)
            timestamp = it.optLong("timestamp", 0)
        }
    }

    fun isValid(): Boolean = when (type) {
        CrashType.AnrReport -> stackTrace != null && cause != null && timestamp != null
        CrashType.CrashReport, CrashType.CrashShield -> stackTrace != null && timestamp != null
        CrashType.Unknown -> false
    }

    fun save() {
        if (isValid()) ViewBinder.writeReport(filename, toString())
    }

    /** Keeps the report for the next round of sending. */
    fun send() = save()

    fun markAsSent() {
        ViewBinder.reportsDirectory()?.let { File(it, filename).delete() }
    }

    /** Newest first; a report without a time goes last. */
    override fun compareTo(other: AnrReport): Int {
        val ts = timestamp ?: return -1
        val otherTs = other.timestamp ?: return 1
        return otherTs.compareTo(ts)
    }

    override fun toString(): String {
        if (type == CrashType.Unknown) return JSONObject().toString()
        val json = JSONObject()
        json.put("device_os_version", Build.VERSION.RELEASE)
        json.put("device_model", Build.MODEL)
        appVersion?.let { json.put("app_version", it) }
        timestamp?.let { json.put("timestamp", it) }
        cause?.let { json.put("reason", it) }
        stackTrace?.let { json.put("callstack", it) }
        json.put("type", type.label)
        return json.toString()
    }

    private companion object {
        fun appVersion(): String? = runCatching {
            val context = FacebookSdk.getApplicationContext()
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull()

        fun stackTraceOf(error: Throwable?): String? {
            if (error == null) return null
            val frames = JSONArray()
            var previous: Throwable? = null
            var current: Throwable? = error
            while (current != null && current !== previous) {
                current.stackTrace.forEach { frames.put(it.toString()) }
                previous = current
                current = current.cause
            }
            return frames.toString()
        }

        /** The report's JSON; a file that can't be read is deleted. */
        fun read(file: File): JSONObject? = try {
            JSONObject(file.readText())
        } catch (e: Exception) {
            file.delete()
            null
        }
    }
}
