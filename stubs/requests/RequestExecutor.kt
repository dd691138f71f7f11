// Stand-in for the stories SDK's request executor under a renamed name: the coroutine context responses are delivered in.
package requests

import kotlin.coroutines.CoroutineContext

class RequestExecutor(@JvmField val coroutineContext: CoroutineContext)
