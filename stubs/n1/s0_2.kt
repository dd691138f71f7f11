// Stand-in for Health Connect's StepsRecord under its obfuscated name: a/b start and offset, c/d end and offset, e count, f metadata; g is COUNT_TOTAL.
package n1

import java.time.Instant
import java.time.ZoneOffset

class s0_2(
    val a: Instant,
    val b: ZoneOffset?,
    val c: Instant,
    val d: ZoneOffset?,
    val e: Long,
    val f: Metadata,
) : Record {
    override fun startInstant(): Instant = a
    override fun endInstant(): Instant = c
    override fun startZoneOffset(): ZoneOffset? = b

    companion object {
        @JvmField
        val g: AggregateMetric<Long> = AggregateMetric(s0_2::class) { records -> records.sumOf { (it as s0_2).e } }
    }
}
