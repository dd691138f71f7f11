/*
 * Runs the edit screen's group update, member removal and group deletion as Rx Singles. Each chain
 * shows loading when it is subscribed, hides progress in doFinally, and sends success or failure
 * to the view or to showError through the small step classes. updateGroup builds a GroupRequest,
 * compresses the cover and then uploads it. The other two calls reach the service through the
 * interactor. Every chain is passed to addDisposable.
 */
package app.editgroup

import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.response.BaseResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import model.request.GroupRequest
import rx.subscribeOnIo
import rx.subscribeSilently
import ui.base.BasePresenter
import java.io.File

class GroupEditPresenter(view : GroupEditView,val interactor : GroupInteractor) : BasePresenter<GroupEditView>(view) {

    /**
     * Sends the group's values (PUT /group/{id}) and its new cover, if any (/group/{id}/icon);
     * the screen closes once the update succeeds.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateGroup(
        groupId: Int,
        avatarFile: File?,
        name: String,
        target: Double,
        prize: String,
        duration: Int,
        steps: Int,
        floor: Int,
        water: Int
    ) {
        // The target is truncated, not rounded: 72.9 becomes a weightTarget of 72.
        val request = GroupRequest(
            groupCover = avatarFile,
            groupName = name,
            weightTarget = target.toInt(),
            stepsTarget = steps,
            floorsTarget = floor,
            waterTarget = water,
            challengeDuration = duration,
            challengePrize = prize
        )
        // The map and flatMap steps run on the IO scheduler. observeOn moves the later callbacks
        // to the main thread. doFinally hides progress after success, error or disposal.
        addDisposable(
            Single.just(Unit)
                .subscribeOnIo()
                .map(DeleteTempFileStep(request))
                .flatMap { UploadRequestFn(this, groupId, request)(it) as Single<BaseResponse<*>> }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideProgress() }
                .doOnSuccess { OnUpdateSuccess(this)(it) }
                .doOnError { ErrorStep(this)(it) }
                .subscribeSilently()
        )
    }

    /** Removes a member (DELETE /group/{id}/members/{user_id}). */
    @Suppress("UNCHECKED_CAST")
    fun removeUserFromGroup(memberId: Int, groupId: Int) {
        // LoadAndMapFn takes memberId as page and groupId as size, so removing member 7 from group
        // 3 calls removeGroupMember(3, 7). That function sets its own schedulers.
        addDisposable(
            (LoadAndMapFn(this, memberId, groupId)(Unit) as Single<Any>)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideProgress() }
                .doOnSuccess { view.memberRemoved(memberId) }
                .doOnError { OnErrorReport(this)(it) }
                .subscribeSilently()
        )
    }

    /** Deletes the group (DELETE /group/{id}) and goes back to the main screen. */
    @Suppress("UNCHECKED_CAST")
    fun deleteGroup(group: GroupData) {
        // A null group id makes GroupSaveStep throw inside flatMap. The exception reaches
        // OnErrorShown as an error, and the screen does not navigate.
        addDisposable(
            Single.just(Unit)
                .subscribeOnIo()
                .flatMap { GroupSaveStep(this, group)(it) as Single<Any> }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideProgress() }
                .doOnSuccess { view.navigateToMain() }
                .doOnError { OnErrorShown(this)(it) }
                .subscribeSilently()
        )
    }
}
