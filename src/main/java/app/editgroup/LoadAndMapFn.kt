/*
 * Removes a member by calling removeGroupMember(size, page) and subscribes to that call on the IO
 * scheduler.
 */
package app.editgroup

import rx.subscribeOnIo
import sm.a_2

class LoadAndMapFn(private val presenter: GroupEditPresenter, private val page: Int, private val size: Int) :
    (Unit) -> Any {
    // Results are delivered on the main thread
    override fun invoke(it: Unit) : Any = presenter.interactor.authorizedService
        .removeGroupMember(size, page).subscribeOnIo()
        .observeOn(a_2.a())
}
