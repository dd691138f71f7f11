// Stand-in for Health Connect's TotalCaloriesBurnedRecord under its obfuscated name: a/b start and offset, c/d end and offset, e energy, f metadata.
package n1

import java.time.Instant
import java.time.ZoneOffset

class t0_2(
    val a: Instant,
    val b: ZoneOffset?,
    val c: Instant,
    val d: ZoneOffset?,
    val e: s1.Energy,
    val f: Metadata,
) : Record {
    override fun startInstant(): Instant = a
    override fun endInstant(): Instant = c
    override fun startZoneOffset(): ZoneOffset? = b
}
