/*
 * Count of wheelchair pushes over a time span, validated on construction and compared by value;
 * its companion exposes an aggregate metric over the count.
 */
package health.records

import app.metadata.Metadata2 as Metadata
import health.aggregate.AggregateMetric
import java.time.Instant
import java.time.ZoneOffset

/**
 * Captures the number of wheelchair pushes during a time interval by the user.
 */
class WheelchairPushesRecord(
    val startTime: Instant,
    val startZoneOffset: ZoneOffset?,
    val endTime: Instant,
    val endZoneOffset: ZoneOffset?,
    val count: Long,
    val metadata: Metadata
) : HealthRecord {

    init {
        // Accepts counts from zero up to 1,000,000, and needs startTime strictly earlier than
        // endTime, so equal start and end times throw IllegalArgumentException.
        count.requireNonNegative("count")
        count.requireNotMore(other = 1_000_000L, name = "count")
        require(startTime.isBefore(endTime)) { "startTime must be before endTime." }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WheelchairPushesRecord) return false
        // Checks the cheap count first, before the instants, offsets and metadata.
        if (count != other.count) return false
        if (startTime != other.startTime) return false
        if (startZoneOffset != other.startZoneOffset) return false
        if (endTime != other.endTime) return false
        if (endZoneOffset != other.endZoneOffset) return false
        if (metadata != other.metadata) return false

        return true
    }

    /**
     * Combines count, both zone offsets, endTime and metadata with multiplier 31, with null
     * offsets counting as 0; equals compares all of these fields, so equal records hash equally.
     */
    override fun hashCode(): Int {
        var result = count.hashCode()
        result = 31 * result + (startZoneOffset?.hashCode() ?: 0)
        result = 31 * result + endTime.hashCode()
        result = 31 * result + (endZoneOffset?.hashCode() ?: 0)
        result = 31 * result + metadata.hashCode()
        return result
    }

    /**
     * Metrics that can be aggregated over from a
     * [WheelchairPushesRecord].
     */
    companion object {
        /** Aggregate metric over the push count. */
        @JvmField
        val COUNT_METRIC: AggregateMetric<Long> =
            AggregateMetric(
                converter = AggregateMetric.Converter.FromLong<Long> { it },
                dataTypeName = "WheelchairPushes",
                aggregationType = 5,
                fieldName = "count",
            )
    }
}
