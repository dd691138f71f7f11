// Stand-in for kotlinx.coroutines' CoroutineScope(context) factory under a renamed name.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object DeviceType {
    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
