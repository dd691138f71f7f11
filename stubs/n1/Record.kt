// Stand-in for Health Connect's Record interface: the time span every record type reports.
package n1

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

interface Record {
    fun startInstant(): Instant

    fun endInstant(): Instant

    fun startZoneOffset(): ZoneOffset?

    fun localStart(): LocalDateTime =
        LocalDateTime.ofInstant(startInstant(), startZoneOffset() ?: ZoneId.systemDefault())
}
