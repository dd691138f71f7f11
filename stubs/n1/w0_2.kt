// Stand-in for Health Connect's WeightRecord under its obfuscated name: a time, b offset, c weight, d metadata.
package n1

import java.time.Instant
import java.time.ZoneOffset

class w0_2(
    val a: Instant,
    val b: ZoneOffset?,
    val c: s1.f,
    val d: Metadata,
) : Record {
    override fun startInstant(): Instant = a
    override fun endInstant(): Instant = a
    override fun startZoneOffset(): ZoneOffset? = b
}
