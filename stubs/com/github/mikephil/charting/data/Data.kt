// Stand-ins for the chart library's entries, data sets and chart data: plain holders of the values.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

open class Entry(var x: Float, var y: Float) {
    override fun toString(): String = "Entry, x: $x y: $y"
}

class BarEntry(x: Float, y: Float) : Entry(x, y)

abstract class DataSet<T : Entry>(values: List<T>?, override val label: String) : IDataSet<T> {
    private val values = ArrayList<T>(values.orEmpty())
    var color: Int = 0
    var drawValues = true
        private set
    var drawIcons = true
        private set

    override val entryCount: Int
        get() = values.size

    override fun getEntryForIndex(index: Int): T = values[index]

    fun setValues(values: List<T>) {
        this.values.clear()
        this.values.addAll(values)
    }

    fun setDrawValues(enabled: Boolean) {
        drawValues = enabled
    }

    fun setDrawIcons(enabled: Boolean) {
        drawIcons = enabled
    }
}

class BarDataSet(values: List<BarEntry>?, label: String) : DataSet<BarEntry>(values, label), IBarDataSet

class LineDataSet(values: List<Entry>?, label: String) : DataSet<Entry>(values, label), ILineDataSet {
    var lineWidth: Float = 1f
    var circleRadius: Float = 4f
    var circleColor: Int = 0
        private set
    var circleHoleColor: Int = 0
    var drawHighlightIndicators = true
        private set

    fun setCircleColor(color: Int) {
        circleColor = color
    }

    fun setDrawHighlightIndicators(enabled: Boolean) {
        drawHighlightIndicators = enabled
    }
}

abstract class ChartData<T : IDataSet<out Entry>>(dataSets: List<T>) {
    val dataSets: List<T> = ArrayList(dataSets)
    var valueTextSize: Float = 10f
        private set
    var valueTextColor: Int = 0
        private set

    val dataSetCount: Int
        get() = dataSets.size

    /**
     * Throws for an index out of range, where the library returns null.
     */
    fun getDataSetByIndex(index: Int): T = dataSets[index]

    /**
     * Empty here; the library recalculates the data's minimum and maximum values.
     */
    fun notifyDataChanged() {}

    fun setValueTextSize(size: Float) {
        // Kept here; the library passes it on to every data set.
        valueTextSize = size
    }

    fun setValueTextColor(color: Int) {
        valueTextColor = color
    }
}

class BarData(dataSets: List<IBarDataSet>) : ChartData<IBarDataSet>(dataSets) {
    var barWidth: Float = 0.85f
}

class LineData(dataSets: List<ILineDataSet>) : ChartData<ILineDataSet>(dataSets)
