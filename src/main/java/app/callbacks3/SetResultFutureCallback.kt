/*
 * Adapts a ResultFuture of a set to SetResultCallbackStub, so the future can go wherever that stub
 * is expected.
 */
package app.callbacks3

import androidx.health.platform.client.proto.j1_2
import concurrent.ResultFuture
import healthservice.SetResultCallbackStub

/** [ResultFuture]-backed implementation of [SetResultCallbackStub]. */
class SetResultFutureCallback(future: ResultFuture<Set<j1_2>>) : SetResultCallbackStub() {
    val future: ResultFuture<Set<j1_2>> = future
}
