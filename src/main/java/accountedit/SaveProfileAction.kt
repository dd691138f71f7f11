/*
 * Builds the Single that saves profile edits, choosing interactor calls by what changed in the
 * request. It takes Unit so it can be used as a function step in an Rx chain.
 */
package accountedit

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import com.pelmevio.remote.model.response.CombinedUpdateProfileResponse
import io.reactivex.Single
import rx.RxUtils

class SaveProfileAction(
    private val presenter: ProfilePresenter,
    private val request: UpdateUserProfileRequest
) : (Unit) -> Single<UserData> {
    override fun invoke(unit: Unit): Single<UserData> {
        return with(presenter.interactor) {
            // Only when both changed are the upload and update combined with zip, which waits for
            // both results, merged into one UserData and stored by UserDetailsSaver; the !!
            // assumes userAvatar is set whenever hasChangedAvatar is true.
            if (request.hasChangedAvatar() && request.hasChangedBasicInfo()) {
                RxUtils.subscribeOnIo(
                    Single.zip(
                        uploadPhoto(request.userAvatar!!),
                        updateProfile(request)
                    ) { avatarResult, profileResult -> CombinedUpdateProfileResponse(avatarResult, profileResult) }
                )
                    .map(CombinedProfileMapper::invoke)
                    .doOnSuccess(UserDetailsSaver(this)::invoke)
            } else if (request.hasChangedAvatar()) {
                uploadPhoto(request.userAvatar!!)
            } else {
                // Also reached when nothing changed, so an unchanged request still calls
                // updateProfile.
                updateProfile(request)
            }
        }
    }
}
