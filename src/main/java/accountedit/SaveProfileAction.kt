package accountedit

import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import io.reactivex.Single
import rx.RxUtils

class SaveProfileAction(
    private val presenter: ProfilePresenter,
    private val request: UpdateUserProfileRequest
) : (Unit) -> Single<Unit> {
    override fun invoke(unit: Unit): Single<Unit> {
        return with(presenter.interactor) {
            // When both changed, upload and profile update run zipped; the photo result is dropped
            // and only the profile result is mapped and passed to the callback.
            if (request.hasChangedAvatar() && request.hasChangedBasicInfo()) {
                RxUtils.subscribeOnIo(
                    Single.zip(
                        uploadPhoto(request.userAvatar!!),
                        updateProfile(request)
                    ) { _, profileResult -> profileResult }
                )
                    .map(UpdatedProfileMapper.instance::invoke)
                    .doOnSuccess(UpdatedProfileCallback(this)::invoke)
            } else if (request.hasChangedAvatar()) {
                uploadPhoto(request.userAvatar!!)
            } else {
                updateProfile(request)
            }
        }
    }
}
