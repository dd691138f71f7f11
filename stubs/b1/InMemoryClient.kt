// Stand-in for Health Connect's client implementations: reads and aggregates the records held in HealthConnectStore.
package b1

import java.time.LocalDateTime
import java.time.ZoneId

class InMemoryClient : a_2 {
    private val controller = PermissionController()

    override fun c(): PermissionController = controller

    override suspend fun <T : n1.Record> d(request: p1.b_2<T>): ReadRecordsResponse<T> {
        val filter = request.timeRangeFilter
        val found = snapshot()
            .filter { request.recordType.isInstance(it) && filter.contains(it) }
            .sortedBy { it.startInstant() }
            .map { request.recordType.javaObjectType.cast(it) }
        // All matching records come back in one response, sorted by start time; Health Connect's
        // readRecords returns at most the request's page size and gives a token for the next page.
        return ReadRecordsResponse(found)
    }

    override suspend fun b(request: p1.a_2): List<AggregationResultGroupedByPeriod> {
        val filter = request.timeRangeFilter
        val start = filter.localStartTime ?: LocalDateTime.ofInstant(filter.startTime, ZoneId.systemDefault())
        val end = filter.localEndTime ?: LocalDateTime.ofInstant(filter.endTime, ZoneId.systemDefault())
        val records = snapshot()
        val groups = ArrayList<AggregationResultGroupedByPeriod>()
        var bucketStart = start
        while (bucketStart.isBefore(end)) {
            val next = bucketStart.plus(request.timeRangeSlicer)
            val bucketEnd = if (next.isAfter(end)) end else next
            val inBucket = records.filter {
                val localStart = it.localStart()
                !localStart.isBefore(bucketStart) && localStart.isBefore(bucketEnd)
            }
            val values = HashMap<n1.AggregateMetric<*>, Any>()
            for (metric in request.metrics) {
                metric.aggregate(inBucket)?.let { values[metric] = it }
            }
            groups.add(AggregationResultGroupedByPeriod(AggregationResult(values), bucketStart, bucketEnd))
            bucketStart = next
        }
        return groups
    }

    private fun snapshot(): List<n1.Record> = synchronized(HealthConnectStore.records) {
        HealthConnectStore.records.toList()
    }
}
