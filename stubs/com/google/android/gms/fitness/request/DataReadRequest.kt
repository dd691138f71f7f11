// Stand-in for Google Fit's read request: an aggregate over a time range in fixed-size buckets.
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import java.util.concurrent.TimeUnit

class DataReadRequest private constructor(
    val aggregatedDataType: DataType,
    val bucketMillis: Long,
    val startMillis: Long,
    val endMillis: Long,
) {
    class Builder {
        private var aggregate: DataType? = null
        private var bucketMillis = 0L
        private var start = 0L
        private var end = 0L

        /**
         * Source dropped here; Google Fit aggregates from it.
         */
        fun aggregate(source: DataSource, outputType: DataType): Builder = apply { aggregate = outputType }
        fun aggregate(inputType: DataType): Builder = apply { aggregate = inputType }
        fun bucketByTime(duration: Int, unit: TimeUnit): Builder = apply { bucketMillis = unit.toMillis(duration.toLong()) }
        fun setTimeRange(start: Long, end: Long, unit: TimeUnit): Builder = apply {
            this.start = unit.toMillis(start)
            this.end = unit.toMillis(end)
        }

        fun build(): DataReadRequest {
            val type = requireNotNull(aggregate) { "Must add at least one data source or data type" }
            require(end > start) { "Invalid end time: $end" }
            // Without bucketing this spans the whole range; Google Fit rejects aggregation without
            // buckets.
            return DataReadRequest(type, if (bucketMillis > 0) bucketMillis else end - start, start, end)
        }
    }
}
