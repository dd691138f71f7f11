// Stand-in for Firebase transport-runtime's SQLiteEventStore helpers under a renamed name: ENCODING is the events' encoding, Listener reads a cursor (and combines two values).
package storage

import format.DataEncoding

object Provider {
    @JvmField
    val ENCODING: DataEncoding = DataEncoding("proto")

    interface Listener {
        fun apply(value: Any?): Any?

        fun apply(first: Any?, second: Any?): Any?
    }
}
