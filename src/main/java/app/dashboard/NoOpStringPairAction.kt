/*
 * Two-argument function that ignores both arguments and returns Unit.
 */
package app.dashboard

import kotlin.jvm.internal.Lambda

internal object NoOpStringPairAction : Lambda<Any>(2),
    (Any?, Any?) -> Any {

    override fun invoke(a: Any?, b: Any?): Any {
        return Unit
    }
}
