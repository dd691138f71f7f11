/*
 * Calls removeGroupMember with size first and page second, returning the unscheduled result.
 */
package app.editgroup

class FetchGroupFn(private val presenter: GroupEditPresenter, private val page: Int, private val size: Int) :
    (Unit) -> Any {
    override fun invoke(it: Unit) : Any = presenter.interactor.authorizedService
        .removeGroupMember(size, page)
}
