/*
 * Holds an aggregation query: a set of metrics, a time range and a Period that slices the range.
 * The data origin filter is always empty. Instances compare and hash by value over all four
 * fields.
 */
package app.health.request

import aggregate.AggregateMetric
import java.time.Period
import time.TimeRangeFilter
import app.metadata.DataOrigin

class AggregateGroupByPeriodRequest(
    private val metrics: Set<AggregateMetric<*>>,
    private val timeRangeFilter: TimeRangeFilter,
    private val timeRangeSlicer: Period,
) {
    /**
     * No constructor argument or setter changes this set, so it is empty on every instance and
     * equal across all of them.
     */
    private val dataOriginFilter: Set<DataOrigin> = setOf()

    fun getDataOriginFilter(): Set<DataOrigin> {
        return dataOriginFilter
    }

    fun getMetrics(): Set<AggregateMetric<*>> = metrics

    fun getTimeRangeFilter(): TimeRangeFilter = timeRangeFilter

    fun getTimeRangeSlicer(): Period = timeRangeSlicer

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null `other` gives a null class, so the method returns false.
        if (javaClass != other?.javaClass) return false
        other as AggregateGroupByPeriodRequest
        if (metrics != other.metrics) return false
        if (timeRangeFilter != other.timeRangeFilter) return false
        if (timeRangeSlicer != other.timeRangeSlicer) return false
        if (dataOriginFilter != other.dataOriginFilter) return false
        return true
    }

    /**
     * Combines the same four fields that equals compares, each step multiplying by 31, so requests
     * that are equal hash equally.
     */
    override fun hashCode(): Int {
        var result = metrics.hashCode()
        result = 31 * result + timeRangeFilter.hashCode()
        result = 31 * result + timeRangeSlicer.hashCode()
        result = 31 * result + dataOriginFilter.hashCode()
        return result
    }
}
