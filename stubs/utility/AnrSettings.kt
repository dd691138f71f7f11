// Stand-in for the same Facebook SDK data-processing restriction check under the name the ANR sender uses.
package utility

import restrictions.ReportGate

object AnrSettings {
    @JvmStatic
    fun isReportingDisabled(): Boolean = ReportGate.isBlocked()
}
