// Stand-in for the Facebook SDK's event deactivation switch under a renamed name.
package eventfilter

import java.util.concurrent.atomic.AtomicBoolean

object EventFilter {
    @JvmField
    val enabled = AtomicBoolean(false)
}
