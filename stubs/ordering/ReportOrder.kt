// Stand-in for the Facebook SDK's crash report order under a renamed name: newest first.
package ordering

import reports.AnrReport

class ReportOrder : Comparator<AnrReport> {
    override fun compare(a: AnrReport, b: AnrReport): Int = a.compareTo(b)
}
