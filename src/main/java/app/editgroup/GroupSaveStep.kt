/*
 * Deletes the group by its id. A null id throws when the function is invoked.
 */
package app.editgroup

import com.pelmevio.remote.model.common.GroupData

class GroupSaveStep(private val presenter: GroupEditPresenter, private val data : GroupData) :
    (Unit) -> Any {
    override fun invoke(it: Unit) : Any = presenter.interactor.authorizedService.deleteGroup(data.id!!)
}
