// Stand-in for the Facebook SDK's crash report file filter under a renamed name.
package reports

import java.io.File
import java.io.FilenameFilter

class CrashFileFilter : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean = name.matches(Regex("^crash_log_[0-9]+.json$"))
}
