// Stand-in for Crashlytics' CrashlyticsReportWithSessionId under a renamed name: the report's session id and file.
package reporting

import java.io.File

class QueuedReport(private val id: String, private val file: File) {
    fun getId(): String = id

    fun getFile(): File = file
}
