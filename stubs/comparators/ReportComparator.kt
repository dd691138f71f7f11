// Stand-in for a merged comparator class of the Facebook SDK under a renamed name; branch 2 orders reports newest first.
package comparators

import reports.AnrReport

class ReportComparator(private val kind: Int) : Comparator<AnrReport> {
    override fun compare(a: AnrReport, b: AnrReport): Int = a.compareTo(b)
}
