// Stand-in for kotlinx.coroutines' internal threadContextElements under a renamed name: the number of thread-context elements of a context.
package app.coroutines.threads

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

fun captureThreadState(context: CoroutineContext): Any =
    context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }
