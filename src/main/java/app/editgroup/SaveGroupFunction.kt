package app.editgroup

import app.request.EditGroupRequest
import model.request.GroupRequest

class SaveGroupFunction(private val presenter: GroupEditPresenter, private val groupId: Int, request: EditGroupRequest) :
    (GroupRequest) -> Any {
    /**
     * Sends the mapped request of the edit form for the group groupId.
     */
    override fun invoke(it: GroupRequest): Any = UploadRequestFn(presenter, groupId, it)(it)
}
