// Stand-in for Health Connect's AggregateMetric: totals one value over the records of its type.
package n1

import kotlin.reflect.KClass

class AggregateMetric<T : Any> internal constructor(
    private val recordType: KClass<out Record>,
    private val total: (List<Record>) -> T,
) {
    internal fun aggregate(records: List<Record>): T? {
        val matching = records.filter { recordType.isInstance(it) }
        return if (matching.isEmpty()) null else total(matching)
    }
}
