/*
 * Builds the RxJava call that sends a profile update. It first sets the request's source from
 * stored preferences, then either updates the profile alone or uploads the avatar and updates the
 * profile together and merges the two results. On both paths the response is mapped to UserData
 * and then saved through the user repository on success. The caller subscribes to the returned
 * Single and handles the result and any error.
 */
package app.onboard.listeners

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import com.pelmevio.remote.model.response.CombinedUpdateProfileResponse
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UpdateProfileAction(
    val presenter: ProfilePresenter,
    val request: UpdateUserProfileRequest
) : (UpdateUserProfileRequest) -> Single<UserData> {
    override fun invoke(request: UpdateUserProfileRequest): Single<UserData> {
        val interactor = presenter.interactor
        // Reads from and changes the request given to the constructor, not the invoke argument;
        // the source is set on it before either network call is built.
        val avatar = this.request.userAvatar
        val source = interactor.preference.getSource()
        // A null or zero-length stored source falls back to "store"; any other stored value is
        // copied as it is.
        if (source == null || source.length == 0) {
            this.request.source = "store"
        } else {
            this.request.source = source
        }

        val mapper = UserDataFromResponse
        val authorizedService = interactor.authorizedService
        val call: Single<UserData>
        if (avatar != null) {
            val avatarFile = this.request.userAvatar!!
            val parse = "image/*".toMediaTypeOrNull()
            val create = avatarFile.asRequestBody(parse)
            val name = avatarFile.name
            // The multipart part is named "photo", carries the file's own name and uses an image
            // wildcard media type.
            val part = MultipartBody.Part.createFormData("photo", name, create)

            // Both calls use the same changed request; Single.zip waits for both and fails as soon
            // as either fails, so a failed upload also drops the profile result.
            val uploadUserPhoto = authorizedService.uploadUserPhoto(part).map(UserDataFromBaseResponse)
            val updateUserProfile = authorizedService.updateUserProfile(this.request).map(mapper)
            // Combines the uploaded avatar with the updated profile details
            val combined = Single.zip(
                uploadUserPhoto,
                updateUserProfile,
                BiFunction { avatarResponse: UserData, userResponse: UserData ->
                    CombinedUpdateProfileResponse(
                        updatedUserDetailsResponse = userResponse,
                        updatedUserAvatarResponse = avatarResponse
                    )
                }
            )
            // UpdatedUserMapper copies the upload's photo onto the profile user before it is
            // saved, so the stored user holds the new photo.
            call = combined.map(UpdatedUserMapper).doOnSuccess(UserDetailsSaver(interactor))
        } else {
            val updateUserProfile = authorizedService.updateUserProfile(this.request).map(mapper)
            // Without an avatar only the profile call runs, and its user is saved as returned.
            call = updateUserProfile.doOnSuccess(UserDetailsCacher(interactor))
        }
        return call
    }
}
