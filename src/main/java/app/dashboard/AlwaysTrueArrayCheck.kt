/*
 * Returns true for any array; a null or non-array argument throws at the cast.
 */
package app.dashboard

import kotlin.jvm.internal.Lambda

internal object AlwaysTrueArrayCheck : Lambda<Any>(1),
    (Any?) -> Any {

    override fun invoke(p: Any?): Any {
        val arr = p as Array<*>
        return true
    }
}
