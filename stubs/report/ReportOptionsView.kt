// Stand-in for the stories SDK's report options view: the report callback.
package report

class ReportOptionsView {
    var onReportClick: () -> Unit = {}

    fun onReport() = onReportClick()
}
