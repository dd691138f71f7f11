/*
 * Passes "recordWeight: " plus the Throwable to nq.a_2.b and returns Unit.
 */
package app.dashboard

import kotlin.jvm.internal.Lambda

internal object RecordWeightError : Lambda<Any>(1),
    (Any?) -> Any {

    override fun invoke(p: Any?): Any {
        nq.a_2.b("recordWeight: " + (p as Throwable))
        return Unit
    }
}
