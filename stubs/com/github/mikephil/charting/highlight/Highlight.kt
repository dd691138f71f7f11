// Stand-in for the chart library's highlight: the selected entry's position and data set.
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
