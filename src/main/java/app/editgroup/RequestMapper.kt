package app.editgroup

import app.request.EditGroupRequest
import model.request.GroupRequest

class RequestMapper(private val request: EditGroupRequest) :
    (Any?) -> GroupRequest {
    /**
     * The changed fields of the edit form as the group update request; the new cover, if any, is
     * compressed first.
     */
    override fun invoke(it: Any?): GroupRequest = DeleteTempFileStep(
        GroupRequest(
            groupCover = request.avatar,
            groupName = request.groupName,
            weightTarget = request.weightTarget,
            stepsTarget = request.stepsTarget,
            floorsTarget = request.floorsTarget,
            waterTarget = request.waterTarget,
            challengeDuration = request.challengeDuration,
            challengePrize = request.challengePrize
        )
    )(Unit)
}
