// Stand-in for Firebase transport-runtime's SQLiteEventStore under a renamed name, kept in memory: its metrics of dropped events (not counted), the event table, and the batch and clean-up calls.
package storage

import metrics.DroppedEvent
import records.EventRecord

class EventStore {
    @JvmField
    val metrics = Metrics()

    @JvmField
    val database = Database()

    class Metrics {
        fun recordDropped(count: Long, reason: DroppedEvent.Reason, logSource: String) {}
    }

    class Database {
        private val records = ArrayList<EventRecord>()

        @Synchronized
        fun insert(record: EventRecord): Long {
            records.add(record)
            return records.size.toLong()
        }

        @Synchronized
        fun all(): List<EventRecord> = ArrayList(records)

        @Synchronized
        fun remove(events: Iterable<*>) {
            records.removeAll(events.toSet())
        }

        @Synchronized
        fun clear(): Int = records.size.also { records.clear() }
    }

    fun fetch(): Any? = database.all()

    fun loadBatch(destination: Any?): Any? = database.all()

    fun recordSuccess(events: Iterable<*>) = database.remove(events)

    fun cleanUp(): Int = database.clear()
}
