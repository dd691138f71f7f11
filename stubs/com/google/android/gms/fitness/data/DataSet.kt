// Stand-ins for Google Fit's data set, data point and value: one summed point per set.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

class Value internal constructor(private val value: Float) {
    /**
     * Converts any value in this stub, unlike Google Fit, whose asInt and asFloat throw when the
     * field is not of that format.
     */
    fun asInt(): Int = value.toInt()
    fun asFloat(): Float = value
    override fun toString(): String = value.toString()
}

class DataPoint internal constructor(
    val dataType: DataType,
    private val startMillis: Long,
    private val endMillis: Long,
    private val total: Float,
) {
    fun getValue(field: Field): Value {
        require(field == dataType.field) { "$field not a field of $dataType" }
        return Value(total)
    }

    fun getStartTime(unit: TimeUnit): Long = unit.convert(startMillis, TimeUnit.MILLISECONDS)
    fun getEndTime(unit: TimeUnit): Long = unit.convert(endMillis, TimeUnit.MILLISECONDS)

    override fun toString(): String = "DataPoint{${dataType.name} ${dataType.field}=$total @$startMillis-$endMillis}"
}

class DataSet internal constructor(val dataType: DataType, val dataPoints: List<DataPoint>) {
    override fun toString(): String = "DataSet{${dataType.name} $dataPoints}"
}

class Bucket internal constructor(private val startMillis: Long, private val endMillis: Long, val dataSets: List<DataSet>) {
    fun getStartTime(unit: TimeUnit): Long = unit.convert(startMillis, TimeUnit.MILLISECONDS)
    fun getEndTime(unit: TimeUnit): Long = unit.convert(endMillis, TimeUnit.MILLISECONDS)
    override fun toString(): String = "Bucket{$startMillis-$endMillis $dataSets}"
}
