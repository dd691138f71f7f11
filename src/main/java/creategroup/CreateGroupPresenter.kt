/*
 * Turns a filled-in group draft into a GroupRequest and runs its creation as one Rx chain.
 * Compression and the network calls run off the main thread, while the success and error handlers
 * run on the main thread because they touch the view. onRemoteEvent starts the busy state, and
 * onPushReceived ends it, either in navigateToGroup or on error.
 */
package creategroup

import android.net.Uri
import com.pelmevio.remote.model.response.BaseResponse
import com.pelmevio.screens.group.create.Group
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import model.request.GroupRequest
import rx.subscribeOnIo
import rx.subscribeSilently
import ui.base.BasePresenter
import java.io.File

class CreateGroupPresenter(
    view: CreateGroupView, val interactor: CreateGroupInteractor
) :
    BasePresenter<CreateGroupView>(view) {
    /**
     * Ends the busy state before switching screens, so the view is not left in it after the group
     * opens.
     */
    fun navigateToGroup(groupId: Int) {
        view.onPushReceived()
        view.openGroup(groupId)
    }

    /** Without a paywall the new group opens all the same. */
    fun onPaywallFailed(groupId: Int) = navigateToGroup(groupId)

    /**
     * Creates the group (POST /group), then uploads its cover when there is one; the view shows
     * progress until the group opens or the request fails.
     */
    fun groupCreate(group: Group) {
        // The local path is stored as a URI string, so only its path part becomes the File, and
        // the non-null assertion throws here, before the chain starts, if the URI has none.
        val request = GroupRequest(
            groupCover = group.groupCoverLocalPath?.let { File(Uri.parse(it).path!!) },
            groupName = group.groupName,
            weightTarget = group.weightTarget,
            stepsTarget = group.stepsTarget,
            floorsTarget = group.floorsTarget,
            waterTarget = group.waterTarget,
            challengeDuration = group.challengeDuration,
            challengePrize = group.challengePrize
        )
        view.onRemoteEvent()
        // The cast is needed because the submit function is typed to return Single<*>.
        @Suppress("UNCHECKED_CAST")
        addDisposable(
            Single.just(Unit)
                .subscribeOnIo()
                .map(ClearIconFileFunction(request))
                .flatMap { CreateGroupSubmitFunction(this, request)(it) as Single<BaseResponse<*>> }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { CreateGroupSuccessHandler(this)(it) }
                .doOnError {
                    // The busy state is cleared first, so the error appears on an idle screen.
                    view.onPushReceived()
                    CreateGroupErrorHandler(this)(it)
                }
                .subscribeSilently()
        )
    }
}
