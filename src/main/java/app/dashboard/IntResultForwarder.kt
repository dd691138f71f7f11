package app.dashboard

import kotlin.jvm.internal.Lambda

internal class IntResultForwarder(healthConnectCallback: gn.a_2.a_3<Int>) : Lambda<Any>(1),
    (Any?) -> Any {

    private val listener: rm.x_2<Int> = healthConnectCallback

    override fun invoke(p: Any?): Any {
        // Any Number is accepted and truncated, so 3.9 becomes 3.
        listener.a((p as Number).toInt())
        return Unit
    }
}
