// Stand-ins for the chart library's axis value formatters.
package com.github.mikephil.charting.formatter

abstract class ValueFormatter {
    abstract fun getFormattedValue(value: Float): String
}

/** Labels axis position i with the i-th value, and other positions with "". */
class IndexAxisValueFormatter(values: Collection<String>) : ValueFormatter() {
    private val values = values.toList()

    override fun getFormattedValue(value: Float): String {
        val index = Math.round(value)
        return if (index in values.indices) values[index] else ""
    }
}
