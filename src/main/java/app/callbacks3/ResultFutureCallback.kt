/*
 * Adapts a ResultFuture to the ResultCallbackStub type, so the future can go wherever that stub is
 * expected.
 */
package app.callbacks3

import androidx.health.platform.client.proto.s1_2
import concurrent.ResultFuture
import healthservice.ResultCallbackStub

/** [ResultFuture]-backed implementation of [ResultCallbackStub]. */
class ResultFutureCallback(future: ResultFuture<s1_2>) :
    ResultCallbackStub() {
    val future: ResultFuture<s1_2> = future
}
