/*
 * Scrolls the view back to the top on any toggle, ignoring its value.
 */
package app.dashboard

class ScrollToTopOnToggle(private val fragment: DashboardFragment) : Function1<Boolean, Unit> {
    override fun invoke(isToggled: Boolean): Unit {
        fragment.binding?.scrollView?.scrollTo(0, 0)
        return Unit
    }
}
