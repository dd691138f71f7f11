// Stand-in for a connection watcher under a renamed name: its clock, and its companion.
package connection

class ConnectionWatcher(@JvmField val clock: Clock) {
    fun interface Clock {
        fun now(): Long
    }

    companion object {
        @JvmField
        val Companion: ConnectionWatcherCompanion = ConnectionWatcherCompanion()
    }
}

class ConnectionWatcherCompanion
