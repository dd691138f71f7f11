// Stand-in for the stories SDK's request executor under a renamed name: the coroutine context responses are delivered in, and the responses delivered.
package requests

import kotlin.coroutines.CoroutineContext

class RequestExecutor(@JvmField val coroutineContext: CoroutineContext) {
    val delivered = mutableListOf<Pair<NetworkRequest, NetworkResponse>>()
}
