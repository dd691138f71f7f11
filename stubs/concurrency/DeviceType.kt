// Stand-in for kotlinx.coroutines' CoroutineScope(context) factory under a renamed name.
package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object DeviceType {
    @JvmStatic
    fun scope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
