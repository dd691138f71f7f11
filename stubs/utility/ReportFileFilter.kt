// Stand-in for the Facebook SDK's error report file filter under a renamed, merged name (2 is the error report branch).
package utility

import java.io.File
import java.io.FilenameFilter

class ReportFileFilter(private val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean = name.matches(Regex("^error_log_[0-9]+.json$"))
}
