// Stand-ins for the chart library's axes, limit lines, legend, description and marker view.
package com.github.mikephil.charting.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

open class ComponentBase {
    var isEnabled: Boolean = true
    var textColor: Int = 0xFF000000.toInt()
    /**
     * The library clamps this to 6–24 and converts it to pixels; here it is kept as given.
     */
    var textSize: Float = 10f
}

class Description : ComponentBase()

class LimitLine(val limit: Float, val label: String) {
    var lineColor: Int = 0xFFED5B5B.toInt()
    var lineWidth: Float = 2f
    var dashLengths: FloatArray? = null
        private set

    fun enableDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        dashLengths = floatArrayOf(lineLength, spaceLength, phase)
    }
}

abstract class AxisBase : ComponentBase() {
    private val limitLines = ArrayList<LimitLine>()
    var drawGridLines = true
        private set
    var drawAxisLine = true
        private set
    var axisLineColor: Int = 0xFF808080.toInt()
    var granularity: Float = 1f
    var valueFormatter: ValueFormatter? = null
    var labelCount: Int = 6
        private set
    var axisMaximum: Float = Float.NaN
    var axisMinimum: Float = Float.NaN

    val limitLinesList: List<LimitLine>
        get() = limitLines

    fun setDrawGridLines(enabled: Boolean) {
        drawGridLines = enabled
    }

    fun setDrawAxisLine(enabled: Boolean) {
        drawAxisLine = enabled
    }

    fun setLabelCount(count: Int, force: Boolean) {
        // Ignores force and stores count unclamped, whereas the library keeps it within 2 to 25.
        labelCount = count
    }

    fun addLimitLine(line: LimitLine) {
        limitLines.add(line)
    }

    fun removeAllLimitLines() {
        limitLines.clear()
    }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position: XAxisPosition = XAxisPosition.TOP
}

class YAxis : AxisBase()

class Legend : ComponentBase() {
    enum class LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    enum class LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    enum class LegendOrientation { HORIZONTAL, VERTICAL }
    enum class LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    var verticalAlignment = LegendVerticalAlignment.BOTTOM
    var horizontalAlignment = LegendHorizontalAlignment.LEFT
    var orientation = LegendOrientation.HORIZONTAL
    var form = LegendForm.SQUARE
    var formSize: Float = 8f
    var xEntrySpace: Float = 6f
    var drawInside = false
        private set

    fun setDrawInside(enabled: Boolean) {
        drawInside = enabled
    }
}

/** A view inflated from a layout and shown over a highlighted entry. */
open class MarkerView(context: Context?, layoutResource: Int) : RelativeLayout(context) {
    /**
     * Unlike the library, nothing is measured or laid out until refreshContent runs.
     */
    init {
        LayoutInflater.from(context).inflate(layoutResource, this, true)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    open fun getOffset(): MPPointF = MPPointF(0f, 0f)

    /** Measures and lays out the marker with its new content. */
    open fun refreshContent(e: Entry?, highlight: Highlight?) {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measure(spec, spec)
        layout(0, 0, measuredWidth, measuredHeight)
    }
}
