/*
 * Forwards each value to a wrapped FlowCollector inside a fixed context without dispatching, using
 * state captured once at construction.
 */
package app.flow

import app.coroutines.callUndispatched
import app.coroutines.threads.captureThreadState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/** Emits each value to [collector] in [context] without dispatching. */
class UndispatchedCollector<T>(
    collector: FlowCollector<T>,
    context: CoroutineContext
) : FlowCollector<T> {
    val context: CoroutineContext = context
    /**
     * Captured once here, so every emit reuses the same thread state rather than capturing it
     * again.
     */
    val contextState: Any = captureThreadState(context)
    val emitRef: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) {
        return callUndispatched(context, value, contextState, emitRef)
    }
}
