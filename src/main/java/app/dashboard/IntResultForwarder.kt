/*
 * Completes a wrapped RxJava SingleEmitter with the argument as an Int.
 */
package app.dashboard

import kotlin.jvm.internal.Lambda

internal class IntResultForwarder(healthConnectCallback: io.reactivex.SingleEmitter<Int>) : Lambda<Any>(1),
    (Any?) -> Any {

    private val listener: io.reactivex.SingleEmitter<Int> = healthConnectCallback

    override fun invoke(p: Any?): Any {
        // Number.toInt truncates, so 3.9 arrives as 3, and a Long beyond the Int range wraps.
        listener.onSuccess((p as Number).toInt())
        return Unit
    }
}
