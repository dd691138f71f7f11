/*
 * Zero-argument function that calls scope.b with the held owner lookup and
 * DashboardPresenter::class, and returns that result untyped.
 */
package app.dashboard

import kotlin.jvm.internal.Lambda

internal class CoordinatorViewModelProvider(
    private val scope: jq.b_2,
    ownerLookup: OwnerLookupSecond
) : Lambda<Any>(0),
    () -> Any {

    private val ownerLookup: () -> Any = ownerLookup

    override fun invoke(): Any {
        return scope.b(
            ownerLookup,
            DashboardPresenter::class,
            null
        )
    }
}
