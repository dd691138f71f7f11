/*
 * Height sample at one instant, checked on construction to lie between zero and 3 meters. Its
 * companion exposes maximum, average and minimum aggregate metrics over the height field, each
 * reading values in meters.
 */
package health.records

import app.metadata.Metadata2 as Metadata
import health.aggregate.AggregateMetric
import health.units.Length
import health.units.lengthInMeters
import java.time.Instant
import java.time.ZoneOffset

/**
 * Captures the height of the user.
 *
 * All height data should be converted to meters.
 */
class HeightRecord(
    val time: Instant,
    val zoneOffset: ZoneOffset?,
    val height: Length,
    val metadata: Metadata
) : HealthRecord {

    init {
        // The lower bound is the zero for the height's own unit, looked up in Length.ZEROS;
        // getValue throws if that unit has no entry.
        height.requireNotLess(other = Length.ZEROS.getValue(height.type), name = "height")
        // Uses MAX_HEIGHT from the companion, which is initialized before any instance exists.
        height.requireNotMore(other = MAX_HEIGHT, name = "height")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeightRecord) return false
        if (height != other.height) return false
        if (time != other.time) return false
        if (zoneOffset != other.zoneOffset) return false
        if (metadata != other.metadata) return false

        return true
    }

    /**
     * Hashes the fields that equals compares: height first, then time, zoneOffset (0 when null)
     * and metadata.
     */
    override fun hashCode(): Int {
        var result = height.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + (zoneOffset?.hashCode() ?: 0)
        result = 31 * result + metadata.hashCode()
        return result
    }

    companion object {
        /**
         * Metrics that can be aggregated over from a [HeightRecord].
         */
        @JvmField
        val HEIGHT_MAXIMUM: AggregateMetric<Length> =
            AggregateMetric.doubleMetric(
                dataTypeName = "Height",
                aggregationType = 2,
                fieldName = "height",
                mapper = Length::meters,
            )

        /**
         * Uses the same data type and field as HEIGHT_MAXIMUM and differs only in aggregationType;
         * Length::meters turns each value into a double.
         */
        @JvmField
        val HEIGHT_AVERAGE: AggregateMetric<Length> =
            AggregateMetric.doubleMetric(
                dataTypeName = "Height",
                aggregationType = 3,
                fieldName = "height",
                mapper = Length::meters,
            )

        @JvmField
        val HEIGHT_MINIMUM: AggregateMetric<Length> =
            AggregateMetric.doubleMetric(
                dataTypeName = "Height",
                aggregationType = 4,
                fieldName = "height",
                mapper = Length::meters,
            )
        private val MAX_HEIGHT: Length = lengthInMeters(3)
    }
}
