// Stand-in for kotlinx.coroutines' launch$default under a renamed name (as go.x_2.C).
package support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Unlike kotlinx.coroutines' launch, which takes a CoroutineStart, this stub takes start as an Int
 * and passes every argument to go.x_2.C.
 */
object Launcher {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, defaults: Int): Job =
        go.x_2.C(scope, context, start, block as suspend CoroutineScope.() -> Unit, defaults)
}
