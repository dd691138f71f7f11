/*
 * Binds dashboard data to two MPAndroidChart views: a weekly steps bar chart and a total weight
 * progress line chart. bindStepsChart uses the four private week helpers to pick seven day labels
 * and the matching server-format dates. It fills one bar per day from the steps data, then scales
 * the axis around the daily target and the top-level maxSteps value, which it rewrites on every
 * call. bindTotalProgressChart plots the weight graph, either raw or as percent change from the
 * initial weight, next to a straight target line. It attaches a WeightMarkerView and highlights
 * the latest point on it.
 */
package app.dashboard2

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelmevio.PelmeVioApp
import com.pelmevio.remote.model.common.Graph
import com.pelmevio.remote.model.response.DashboardResponse
import com.pelmevio.us.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import config.RemoteConfig
import nq.Logger
import app.util.DateUtils2
import java.text.ParseException
import java.util.Calendar

/**
 * Y-axis ceiling for the steps chart, kept at top level; each bindStepsChart call resets it to the
 * target, raises it to the largest bar, then rounds it up.
 */
var maxSteps: Float = 0.0f
fun bindStepsChart(dashboard: DashboardResponse, integer: Int?, chart: BarChart?, view: TextView?) {

    // Starts from the daily target (the argument, or the remote config step_default number), so
    // the axis always reaches the target line even when every bar is lower.
    maxSteps = (integer ?: RemoteConfig.getInstance().getNumber("step_default").toInt()).toFloat()
    val dates = DateUtils2.getDatesInRange(dashboard.stepsInfo.dailyData.startDate, dashboard.stepsInfo.dailyData.endDate)
    chart?.clear()
    chart?.setNoDataText(chart.context.getString(R.string.no_chart_data))
    val days: ArrayList<String>
    val data2: ArrayList<String>
    // A range under seven days is shown as the week starting at startDate, with the view hidden;
    // otherwise the seven days ending at endDate are shown and the view is made visible. Labels
    // and dates come from paired helpers, so days[j] and data2[j] name the same day.
    if (dates.size < 7) {
        view?.visibility = View.GONE
        days = getDaysInWeek(dashboard.stepsInfo.dailyData.startDate, dashboard.stepsInfo.dailyData.endDate)
        data2 = getDatesInWeek(dashboard.stepsInfo.dailyData.startDate)
    } else {
        view?.visibility = View.VISIBLE
        days = getLastDaysInWeek(dashboard.stepsInfo.dailyData.endDate)
        data2 = getLastDatesInWeek(dashboard.stepsInfo.dailyData.endDate)
    }
    // One slot per label; a slot without a matching data entry stays at zero.
    val values = FloatArray(days.size)
    for (i in 0 until days.size) {
        values[i] = 0.0f
    }

    var isDataFound = false
    // Matches each slot to the data by exact server-date string; null entries are skipped and the
    // first match wins. If a helper failed to parse, days is empty and nothing is matched.
    for (j in 0 until days.size) {
        for (stepsData in dashboard.stepsInfo.dailyData.data) {
            if (stepsData != null && data2[j] == stepsData.date) {
                values[j] = stepsData.value.toFloat()
                Logger.log("Values: " + values[j])
                isDataFound = true
                break
            }
        }
        Logger.log("Values: " + j + " " + values[j])
    }

    val stepsGraphs = ArrayList<BarEntry>()
    // Bars are built only if at least one day matched, so a week with no data leaves the cleared
    // chart showing its no-data text instead of seven zero bars.
    if (isDataFound){
        for (i in days.indices) {
            stepsGraphs.add(BarEntry(i.toFloat(), values[i]))
            if (maxSteps < values[i])
                maxSteps = values[i]
        }
    }
    // Having no bars also hides the view, overriding the VISIBLE set in the seven-day branch.
    if (stepsGraphs.size == 0) {
        view?.visibility = View.GONE
    }
    chart?.setDrawBarShadow(false)
    chart?.setDrawValueAboveBar(true)
    chart?.description?.isEnabled = false
    chart?.isScaleEnabled = false
    chart?.isDragEnabled = false
    chart?.setPinchZoom(false)
    chart?.setDrawGridBackground(false)
    chart?.isFitBars = false

    // Everything from here needs the chart's context, so a null chart stops after the settings
    // above, which did nothing through the safe calls.
    if (chart == null) return

    chart?.extraLeftOffset = 20f
    chart?.extraRightOffset = 12f

    val xAxis = chart?.xAxis
    xAxis?.position = XAxis.XAxisPosition.BOTTOM
    xAxis?.setDrawGridLines(false)
    xAxis?.granularity = 1f
    // Bar x values are the slot indexes 0 to 6, so the formatter shows days[i] under bar i, and
    // granularity 1 keeps one label per bar.
    xAxis?.valueFormatter = IndexAxisValueFormatter(days)
    xAxis?.textColor = ContextCompat.getColor(chart.context, R.color.dustyGray)

    val rightAxis = chart?.axisRight
    rightAxis?.setDrawGridLines(true)
    rightAxis?.setDrawAxisLine(true)
    rightAxis?.axisLineColor = ContextCompat.getColor(chart.context, R.color.dustyGray)
    rightAxis?.textColor = ContextCompat.getColor(chart.context, R.color.dustyGray)

    val leftAxis = chart?.axisLeft
    leftAxis?.isEnabled = false

    // Adds one 2000-step band once the ceiling reaches 2000: 7500 leaves remainder 1500, 7500 -
    // 1500 = 6000 > 0, so the max becomes 9500; 1500 gives 0 and stays 1500. Both axes get the
    // same range from zero, because the bars scale against the hidden left axis while the labels
    // and limit line use the right one.
    val graphLimit = maxSteps % 2000f
    if (maxSteps - graphLimit > 0) {
        maxSteps = maxSteps + 2000f
    }
    chart?.axisLeft?.axisMaximum = maxSteps
    chart?.axisRight?.axisMaximum = maxSteps

    chart?.axisRight?.axisMinimum = 0f
    chart?.axisLeft?.axisMinimum = 0f

    val target = integer ?: RemoteConfig.getInstance().getNumber("step_default").toInt()
    // Dashed line at the daily target on the right axis; existing limit lines are removed first so
    // repeated binds don't stack them.
    val llYAxis = LimitLine(target.toFloat(), "")
    llYAxis.lineColor = ContextCompat.getColor(chart.context, R.color.lima)
    llYAxis.lineWidth = 1f
    llYAxis.enableDashedLine(16f, 16f, 0f)
    chart?.axisRight?.removeAllLimitLines()
    chart?.axisRight?.addLimitLine(llYAxis)
    val l = chart?.legend
    l?.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
    l?.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
    l?.orientation = Legend.LegendOrientation.HORIZONTAL
    l?.setDrawInside(false)
    l?.form = Legend.LegendForm.SQUARE
    // A form size of 0 leaves no colour square beside the empty data set label.
    l?.formSize = 0f
    l?.textSize = 11f
    l?.xEntrySpace = 4f

    val context = chart.context
    if (stepsGraphs.size > 0) {
        // Reuses an existing data set by swapping in the new entries and notifying both the data
        // and the chart; otherwise builds a blue set with gray value labels.
        if (chart.data != null && chart.data!!.dataSetCount > 0) {
            val set1 = chart.data!!.getDataSetByIndex(0) as BarDataSet
            set1.setValues(stepsGraphs)
            chart.data?.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            val set1 = BarDataSet(stepsGraphs, "")

            set1.setDrawIcons(false)
            set1.color = ContextCompat.getColor(context, R.color.azureRadiance)

            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1)

            val data = BarData(dataSets)
            data.setValueTextSize(10f)
            data.setValueTextColor(ContextCompat.getColor(context, R.color.dustyGray))
            // Bar width is in x units, so 0.5 fills half of the 1-unit step between day slots.
            data.barWidth = 0.5f

            chart.data = data
        }
    }
}

// Day labels of the seven days from startDate on; the day equal to currentDate is shown as today.
private fun getDaysInWeek(startDate: String, currentDate: String): ArrayList<String> {
    val days = ArrayList<String>()
    val serverFormat = DateUtils2.serverDateFormat
    val newFormat = DateUtils2.dayNameFormat
    try {
        // Both dates are parsed with the same server format, so the day equal to currentDate
        // compares as exactly equal below.
        val current = serverFormat.parse(currentDate)
        val currentCal = Calendar.getInstance()
        currentCal.time = current
        val start = serverFormat.parse(startDate)
        val weekEndCal = Calendar.getInstance()
        weekEndCal.time = start
        // Seven inclusive days, start plus 0 through 6; the loop stops once cal1 passes start + 6.
        weekEndCal.add(Calendar.DAY_OF_YEAR, 6)
        val end = weekEndCal.time
        val cal1 = Calendar.getInstance()
        cal1.time = start
        val cal2 = Calendar.getInstance()
        cal2.time = end
        Logger.log("Date: " + end + " endDate: " + start)
        while (!cal1.after(cal2)) {
            if (currentCal.time.compareTo(cal1.time) == 0) {
                days.add(PelmeVioApp.get().getString(R.string.chat_day_today))
            } else {
                days.add(DateUtils2.getLocalizedDayName(newFormat.format(cal1.time)))
            }
            Logger.log("Date: " + days.size + " " + serverFormat.format(cal1.time) + " endDate: "
                    + newFormat.format(cal1.time))
            cal1.add(Calendar.DATE, 1)
        }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return days
}

// Server-formatted dates of the seven days from startDate on.
private fun getDatesInWeek(startDate: String): ArrayList<String> {
    val dates = ArrayList<String>()
    val serverFormat = DateUtils2.serverDateFormat
    try {
        val start = serverFormat.parse(startDate)
        val weekEndCal = Calendar.getInstance()
        weekEndCal.time = start
        weekEndCal.add(Calendar.DAY_OF_YEAR, 6)
        val end = weekEndCal.time
        val cal1 = Calendar.getInstance()
        cal1.time = start
        val cal2 = Calendar.getInstance()
        cal2.time = end
        // Yields the same seven days in the same order as getDaysInWeek, so index j pairs a label
        // with its date.
        while (!cal1.after(cal2)) {
            dates.add(serverFormat.format(cal1.time))
            cal1.add(Calendar.DATE, 1)
        }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return dates
}

// Day labels of the seven days up to endDate; the last one is shown as today.
private fun getLastDaysInWeek(endDate: String): ArrayList<String> {
    val days = ArrayList<String>()
    val serverFormat = DateUtils2.serverDateFormat
    val newFormat = DateUtils2.dayNameFormat
    try {
        val end = serverFormat.parse(endDate)
        val weekStartCal = Calendar.getInstance()
        weekStartCal.time = end
        // Steps back six days so that end-6 through end holds seven days, oldest first.
        weekStartCal.add(Calendar.DAY_OF_YEAR, -6)
        val start = weekStartCal.time
        val cal1 = Calendar.getInstance()
        cal1.time = end
        val cal2 = Calendar.getInstance()
        cal2.time = start
        Logger.log("Date: " + end + " endDate: " + start)
        while (!cal2.after(cal1)) {
            days.add(DateUtils2.getLocalizedDayName(newFormat.format(cal2.time)))
            Logger.log("Date: " + days.size + " " + serverFormat.format(cal2.time) + " endDate: "
                    + newFormat.format(cal2.time))
            cal2.add(Calendar.DATE, 1)
        }
        // The newest label is replaced with the today text whether or not endDate is the current
        // date.
        if (days.size > 0) {
            days.remove(days[days.size - 1])
            days.add(PelmeVioApp.get().getString(R.string.chat_day_today))
        }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return days
}

// Server-formatted dates of the seven days up to endDate.
private fun getLastDatesInWeek(endDate: String): ArrayList<String> {
    val dates = ArrayList<String>()
    val serverFormat = DateUtils2.serverDateFormat
    try {
        val end = serverFormat.parse(endDate)
        val weekStartCal = Calendar.getInstance()
        weekStartCal.time = end
        weekStartCal.add(Calendar.DAY_OF_YEAR, -6)
        val start = weekStartCal.time
        val cal1 = Calendar.getInstance()
        cal1.time = end
        val cal2 = Calendar.getInstance()
        cal2.time = start
        // Uses the same oldest-first order as getLastDaysInWeek, so labels and dates line up by
        // index.
        while (!cal2.after(cal1)) {
            dates.add(serverFormat.format(cal2.time))
            cal2.add(Calendar.DATE, 1)
        }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return dates
}

/**
 * Rebuilds the progress line chart from dashboard.graph; percentMode switches both series from
 * weight to percent change against weightInfo.initial.
 */
fun bindTotalProgressChart(dashboard: DashboardResponse, lcTotalProgress: LineChart, percentMode: Boolean) {
    lcTotalProgress.clear()
    lcTotalProgress.setNoDataText(lcTotalProgress.context.getString(R.string.no_chart_data))
    val context = lcTotalProgress.context
    val xAxis = lcTotalProgress.xAxis
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    xAxis.setDrawAxisLine(false)
    xAxis.setDrawGridLines(false)
    xAxis.textColor = ContextCompat.getColor(context, R.color.dustyGray)
    // Forcing the count spaces exactly five labels evenly along each axis, whatever the data
    // values.
    xAxis.setLabelCount(5, true)
    val yAxisRight = lcTotalProgress.axisRight
    yAxisRight.isEnabled = false
    val yAxis = lcTotalProgress.axisLeft
    yAxis.setDrawAxisLine(false)
    yAxis.setDrawGridLines(true)
    yAxis.setLabelCount(5, true)
    yAxis.textColor = ContextCompat.getColor(context, R.color.dustyGray)
    val graph: Graph = dashboard.graph
    val initial = dashboard.weightInfo.initial
    val final = dashboard.weightInfo.final
    val entry = ArrayList<Entry>()
    // Percent change from the initial weight: an initial weight of 80 and a reading of 76 give (76
    // - 80) / 80 * 100 = -5. An initial weight of 0 gives infinite or NaN points.
    if (percentMode) {
        graph.values.forEach {
            entry.add(Entry(it.x, (it.y - initial) / initial * 100))
        }
    } else {
        graph.values.forEach {
            entry.add(Entry(it.x, it.y))
        }
    }
    val yValues: LineDataSet = LineDataSet(entry,"Current")

    yValues.lineWidth = 2.5f
    yValues.circleRadius = 4.5f
    yValues.color =  ContextCompat.getColor(context, R.color.azureRadiance)
    yValues.setCircleColor(ContextCompat.getColor(context, R.color.azureRadiance))
    yValues.circleHoleColor =  ContextCompat.getColor(context, R.color.azureRadiance)
    yValues.setDrawValues(false)
    yValues.setDrawHighlightIndicators(false)

    // The target line has two points, at the first and last x of graph.x, running from the initial
    // to the final weight, or from 0 to their percent change (80 to 72 gives -10). graph.x must be
    // non-empty, since first() and last() throw otherwise.
    val targetValues: LineDataSet = LineDataSet(arrayListOf(
        Entry(graph.x.first().toFloat(), if (percentMode) 0f else initial),
        Entry(graph.x.last().toFloat(), if (percentMode) (final - initial) / initial * 100 else final),
    ), "Target")

    targetValues.lineWidth = 2.5f
    targetValues.circleRadius = 4.5f

    targetValues.color =  ContextCompat.getColor(context, R.color.lima)
    targetValues.setCircleColor(ContextCompat.getColor(context, R.color.transparent))
    targetValues.circleHoleColor =  ContextCompat.getColor(context, R.color.lima)
    targetValues.setDrawValues(false)
    targetValues.setDrawHighlightIndicators(false)

    // Target is added first and Current second; the highlight at the end relies on Current being
    // data set index 1.
    val dataSets: ArrayList<ILineDataSet> = ArrayList<ILineDataSet>()
    dataSets.add(targetValues)
    dataSets.add(yValues)

    val data = LineData(dataSets)

    lcTotalProgress.data = data
    lcTotalProgress.legend.isEnabled = false
    lcTotalProgress.description?.isEnabled = false

    // The marker formats its text with the same percentMode as the plotted values.
    val mv = WeightMarkerView(context, percentMode)
    lcTotalProgress.marker = mv

    lcTotalProgress.setMaxHighlightDistance(25f); //In DP
    lcTotalProgress.setExtraOffsets(12f, 30f, 20f, 16f)
    lcTotalProgress.isScaleEnabled = false

    // Highlights the last Current entry so the marker shows the latest reading as soon as the
    // chart is drawn; this is skipped when there are no points.
    lcTotalProgress.data.let {
        if (it.dataSetCount > 1) {
            (it.dataSets.filter { it.label == "Current" } as List<ILineDataSet>)[0].let { chartItem ->
                if (chartItem.entryCount > 0) {
                    val value = chartItem.getEntryForIndex(chartItem.entryCount - 1)
                    lcTotalProgress.highlightValue(Highlight(value.x, value.y, 1))
                }
            }
        }
    }
}
