// Stand-in for kotlinx.coroutines' Dispatchers under a renamed name: BACKGROUND is Dispatchers.IO.
package concurrency

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

object ViewBinder {
    @JvmField
    val BACKGROUND: CoroutineContext = Dispatchers.IO
}
