/*
 * Immutable heart rate variability sample at one instant, validated on construction and compared
 * by value.
 */
package health.records

import app.metadata.Metadata2 as Metadata
import java.time.Instant
import java.time.ZoneOffset

/**
 * Captures the user's heart rate variability in milliseconds.
 */
class HeartRateVariabilityRecord(
    val time: Instant,
    val zoneOffset: ZoneOffset?,
    val heartRateVariabilityMillis: Double,
    val metadata: Metadata,
) : HealthRecord {
    init {
        // Construction fails when the value falls outside 1.0 to 200.0 milliseconds.
        heartRateVariabilityMillis.requireInRange(
            1.0,
            200.0,
            "heartRateVariabilityMillis"
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeartRateVariabilityRecord) return false
        // Compares every field; metadata relies on its own equals.
        if (heartRateVariabilityMillis != other.heartRateVariabilityMillis) return false
        if (time != other.time) return false
        if (zoneOffset != other.zoneOffset) return false
        if (metadata != other.metadata) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, with 31 as the multiplier and 0 for a
     * null zoneOffset, so equal records hash equally.
     */
    override fun hashCode(): Int {
        var result = heartRateVariabilityMillis.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + (zoneOffset?.hashCode() ?: 0)
        result = 31 * result + metadata.hashCode()
        return result
    }
}
