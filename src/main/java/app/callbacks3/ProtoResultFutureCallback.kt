/*
 * Adapts a ResultFuture to the ProtoResultCallbackStub type, so the future can go wherever that
 * stub is expected.
 */
package app.callbacks3

import androidx.health.platform.client.proto.t1_2
import concurrent.ResultFuture
import healthservice.ProtoResultCallbackStub

/** [ResultFuture]-backed implementation of [ProtoResultCallbackStub]. */
class ProtoResultFutureCallback(future: ResultFuture<t1_2>) :
    ProtoResultCallbackStub() {
    val future: ResultFuture<t1_2> = future
}
