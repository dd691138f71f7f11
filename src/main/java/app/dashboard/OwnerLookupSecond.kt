/*
 * Zero-argument function that returns go.x_2.E applied to the held fragment, untyped.
 */
package app.dashboard

import kotlin.jvm.internal.Lambda

internal class OwnerLookupSecond(private val fragment: DashboardFragment) : Lambda<Any>(0),
    () -> Any {

    override fun invoke(): Any {
        return go.x_2.E(fragment)
    }
}
