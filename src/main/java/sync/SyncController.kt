package sync

/**
 * Holds whether the health source the record screens sync from is connected.
 */
class SyncController {
    var connected: Boolean = false
        private set

    fun applyState(connected: Boolean) {
        synchronized(LOCK) { this.connected = connected }
    }

    companion object {
        @JvmField
        val LOCK = Any()
    }
}
