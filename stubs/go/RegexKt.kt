// Stand-in for kotlinx.coroutines' BuildersKt under a renamed name; launch is launch$default.
package go

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object RegexKt {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int
    ): Job = x_2.C(scope, context, start, block, defaults)
}
