// Stand-in for Health Connect's FloorsClimbedRecord under its obfuscated name: a/b start and offset, c/d end and offset, e floors, f metadata; g is FLOORS_CLIMBED_TOTAL.
package n1

import java.time.Instant
import java.time.ZoneOffset

class w_2(
    val a: Instant,
    val b: ZoneOffset?,
    val c: Instant,
    val d: ZoneOffset?,
    val e: Double,
    val f: Metadata,
) : Record {
    override fun startInstant(): Instant = a
    override fun endInstant(): Instant = c
    override fun startZoneOffset(): ZoneOffset? = b

    companion object {
        @JvmField
        val g: AggregateMetric<Double> = AggregateMetric(w_2::class) { records -> records.sumOf { (it as w_2).e } }
    }
}
