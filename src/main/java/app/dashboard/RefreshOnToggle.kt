/*
 * Requires a Boolean and, whatever its value, makes the presenter's view show the empty state and
 * then refresh content. A view that is not a DashboardView throws.
 */
package app.dashboard

import kotlin.jvm.internal.Lambda

internal class RefreshOnToggle(private val presenter: DashboardPresenter) : Lambda<Any>(1),
    (Any?) -> Any {

    override fun invoke(p: Any?): Any {
        val state: Boolean = p as Boolean
        (presenter.view as DashboardView).showEmptyState()
        (presenter.view as DashboardView).refreshContent()
        return Unit
    }
}
