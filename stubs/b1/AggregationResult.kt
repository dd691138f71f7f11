// Stand-in for Health Connect's AggregationResult and AggregationResultGroupedByPeriod: a(metric) reads one metric; a, b, c are the result and the bucket's local start and end.
package b1

import java.time.LocalDateTime

class AggregationResult internal constructor(private val values: Map<n1.AggregateMetric<*>, Any>) {
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> a(metric: n1.AggregateMetric<T>): T? = values[metric] as T?
}

class AggregationResultGroupedByPeriod internal constructor(
    val a: AggregationResult,
    val b: LocalDateTime,
    val c: LocalDateTime,
)
