// Stand-in for the Facebook SDK's FetchedAppSettingsManager under its obfuscated name: f queues the settings callbacks, c() would load the settings, which no server serves here.
package we

import java.util.concurrent.ConcurrentLinkedQueue

object r_2 {
    @JvmField
    val f: ConcurrentLinkedQueue<Any> = ConcurrentLinkedQueue()

    @JvmStatic
    fun c() {
    }
}
