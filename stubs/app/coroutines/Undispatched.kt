// Stand-in for kotlinx.coroutines' internal withContextUndispatched under a renamed name: runs the block on the value in the new context.
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

suspend fun <T, V> callUndispatched(
    newContext: CoroutineContext,
    value: V,
    countOrElement: Any,
    block: suspend (V) -> T
): T = withContext(newContext) { block(value) }
