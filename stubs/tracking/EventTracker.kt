// Stand-in for the Facebook SDK's purchase auto-logger under a renamed name: started once; with no billing library to watch, starting does nothing more.
package tracking

import java.util.concurrent.atomic.AtomicBoolean

object EventTracker {
    @JvmField
    val started = AtomicBoolean(false)

    @JvmStatic
    fun start() {}
}
