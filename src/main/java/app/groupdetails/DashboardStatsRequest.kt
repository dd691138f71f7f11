/*
 * Builds a group update request from the stored start date, end date and week count, and sends it
 * for the given user through the presenter's authorized service.
 */
package app.groupdetails

import model.request.GroupRequest

class DashboardStatsRequest(
    private val presenter: GroupDetailsPresenter,
    private val userId: Int,
    private val startDate: String,
    private val endDate: String,
    private val weekCount: Int
) : (Unit) -> Any {
    /**
     * The Unit argument is ignored, and the service call's result is returned untyped as Any.
     */
    override fun invoke(unit: Unit): Any {
        val repository = presenter.interactor
        val request = GroupRequest()
        request.startDate = startDate
        request.endDate = endDate
        request.weightDay = weekCount
        return repository.authorizedService.updateGroup(userId, request)
    }
}
