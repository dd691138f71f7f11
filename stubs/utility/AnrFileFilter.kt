// Stand-in for the Facebook SDK's ANR report file filter under a renamed, merged name (1 is the ANR branch).
package utility

import java.io.File
import java.io.FilenameFilter

class AnrFileFilter(private val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean = name.matches(Regex("^anr_log_[0-9]+.json$"))
}
