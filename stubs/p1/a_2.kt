// Stand-in for Health Connect's AggregateGroupByPeriodRequest under its obfuscated name.
package p1

import java.time.Period

class a_2(
    val metrics: Set<n1.AggregateMetric<*>>,
    val timeRangeFilter: r1.a_2,
    val timeRangeSlicer: Period,
)
