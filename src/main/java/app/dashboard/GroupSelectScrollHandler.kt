/*
 * Selects the picked group in the fragment's view model, flagged as not coming from a resume, then
 * scrolls the view to the top.
 */
package app.dashboard

import com.pelmevio.remote.model.common.GroupData

class GroupSelectScrollHandler(private val fragment: DashboardFragment) :
    Function1<GroupData, Unit> {
    override fun invoke(group: GroupData): Unit {
        fragment.viewModel.selectGroup(group = group, calledOnResume = false)
        fragment.binding?.scrollView?.scrollTo(0, 0)
        return Unit
    }
}
