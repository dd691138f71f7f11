// Stand-ins for the chart library's data set interfaces.
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

interface IDataSet<T : Entry> {
    val label: String
    val entryCount: Int
    fun getEntryForIndex(index: Int): T
}

interface IBarDataSet : IDataSet<BarEntry>

interface ILineDataSet : IDataSet<Entry>
