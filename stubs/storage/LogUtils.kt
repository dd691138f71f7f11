// Stand-in for Firebase transport-runtime's event store helpers under a renamed name: the default encoding, a metadata entry, and the cursor reader.
package storage

import transport.Encoding

object LogUtils {
    @JvmField
    val DEFAULT_ENCODING = Encoding("proto")

    class Entry(@JvmField val key: String?, @JvmField val value: String?)

    interface LogListener {
        fun apply(o: Any?): Any?
    }
}
