/*
 * Passes "Error: " plus the Throwable to nq.a_2 under "FitbitSync", then returns Unit.
 */
package app.dashboard

import kotlin.jvm.internal.Lambda

internal object FitbitSyncError : Lambda<Any>(1),
    (Any?) -> Any {

    override fun invoke(p: Any?): Any {
        nq.a_2.d("FitbitSync").a("Error: " + (p as Throwable))
        return Unit
    }
}
