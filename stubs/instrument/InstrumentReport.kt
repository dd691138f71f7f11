// Stand-in for the Facebook SDK's InstrumentData under the name the crash shield uses; FensaTix is its shield report type.
package instrument

import reports.AnrReport

class InstrumentReport(private val error: Throwable?, private val type: Type) {
    enum class Type { FensaTix }

    fun save() = AnrReport(error, AnrReport.CrashType.CrashShield).save()
}
