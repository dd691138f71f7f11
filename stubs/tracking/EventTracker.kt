// Stand-in for the Facebook SDK's purchase auto-logger under a renamed name: started once; with no billing library to watch, starting does nothing more. Merged with the stories SDK's event tracker: its coroutine context; tracked events go nowhere.
package tracking

import java.util.concurrent.atomic.AtomicBoolean

object EventTracker {
    @JvmField
    val started = AtomicBoolean(false)

    @JvmStatic
    fun start() {}

    @JvmField
    val context: kotlin.coroutines.CoroutineContext = kotlinx.coroutines.Dispatchers.IO

    fun track(event: events.TrackedEvent) {}
}
