// Stand-in for the stories SDK's response delivery coroutine under a renamed name: nothing waits for the response here; it never suspends.
package requests

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ResponseDelivery(
    private val response: NetworkResponse,
    private val request: NetworkRequest,
    private val executor: RequestExecutor,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return Unit
    }
}
