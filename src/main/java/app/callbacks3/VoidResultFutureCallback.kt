/*
 * Adapts a ResultFuture of Unit to VoidResultCallbackStub; it is built in MultiCallbackListener's
 * kind 0 service call.
 */
package app.callbacks3

import concurrent.ResultFuture
import healthservice.VoidResultCallbackStub

/** [ResultFuture]-backed implementation of [VoidResultCallbackStub]. */
class VoidResultFutureCallback(future: ResultFuture<Unit>) : VoidResultCallbackStub() {
    val future: ResultFuture<Unit> = future
}
