// Stand-in for Health Connect's TimeRangeFilter under its obfuscated name: an instant range or a local date-time range; open ends take no bound.
package r1

import java.time.Instant
import java.time.LocalDateTime

class a_2(
    val startTime: Instant?,
    val endTime: Instant?,
    val localStartTime: LocalDateTime?,
    val localEndTime: LocalDateTime?,
) {
    /** The form whose default mask leaves the local bounds unset. */
    constructor(startTime: Instant?, endTime: Instant?, mask: Int) : this(startTime, endTime, null, null)

    internal fun contains(record: n1.Record): Boolean {
        if (startTime != null && record.startInstant().isBefore(startTime)) return false
        if (endTime != null && record.endInstant().isAfter(endTime)) return false
        val localStart = record.localStart()
        if (localStartTime != null && localStart.isBefore(localStartTime)) return false
        if (localEndTime != null && !localStart.isBefore(localEndTime)) return false
        return true
    }
}
