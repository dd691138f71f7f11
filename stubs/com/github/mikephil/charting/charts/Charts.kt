// Stand-ins for the chart library's chart views: plain views holding the data, axes and settings
// that the code sets; they draw nothing.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight

abstract class Chart<T : ChartData<*>?> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var chartData: T? = null
    var noDataText: String = "No chart data available."
        private set
    val description = Description()
    val xAxis = XAxis()
    val legend = Legend()
    var marker: MarkerView? = null
    var extraLeftOffset = 0f
    var extraRightOffset = 0f
    var extraTopOffset = 0f
    var extraBottomOffset = 0f
    var maxHighlightDistance = 500f
        private set
    var highlighted: Highlight? = null
        private set

    /** The chart's data; null until set (the library's getter is unannotated). */
    @Suppress("UNCHECKED_CAST")
    var data: T
        get() = chartData as T
        set(value) {
            chartData = value
            invalidate()
        }

    fun clear() {
        chartData = null
        highlighted = null
        invalidate()
    }

    fun setNoDataText(text: String) {
        noDataText = text
    }

    fun notifyDataSetChanged() {
        // Only redraws, whereas the library also recalculates axis ranges and offsets from the
        // data.
        invalidate()
    }

    fun setMaxHighlightDistance(distanceDp: Float) {
        // Kept as given, whereas the library converts it from dp to pixels.
        maxHighlightDistance = distanceDp
    }

    fun setExtraOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        // Kept as given; the library converts each offset from dp to pixels.
        extraLeftOffset = left
        extraTopOffset = top
        extraRightOffset = right
        extraBottomOffset = bottom
    }

    fun highlightValue(highlight: Highlight?) {
        // Keeps any highlight; the library drops one whose entry the data lacks.
        highlighted = highlight
        invalidate()
    }
}

abstract class BarLineChartBase<T : ChartData<*>> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Chart<T>(context, attrs) {
    val axisLeft = YAxis()
    val axisRight = YAxis()
    var isScaleEnabled = true
    var isDragEnabled = true
    var pinchZoom = false
        private set
    var drawGridBackground = false
        private set

    fun setPinchZoom(enabled: Boolean) {
        pinchZoom = enabled
    }

    fun setDrawGridBackground(enabled: Boolean) {
        drawGridBackground = enabled
    }
}

class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BarLineChartBase<BarData>(context, attrs) {
    var isFitBars = false
    var drawBarShadow = false
        private set
    var drawValueAboveBar = true
        private set

    fun setDrawBarShadow(enabled: Boolean) {
        drawBarShadow = enabled
    }

    fun setDrawValueAboveBar(enabled: Boolean) {
        drawValueAboveBar = enabled
    }
}

class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BarLineChartBase<LineData>(context, attrs)
