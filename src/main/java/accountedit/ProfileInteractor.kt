/*
 * Wraps the API service and the local user repository in RxJava Singles that load, upload a photo
 * for, and update the current user's profile. Successful fetches and profile updates are written
 * to the repository, so stored users reflect them, and a failed fetch resumes from that store
 * instead. Photo uploads and profile updates subscribe on the IO scheduler, while fetchUserData
 * leaves threading to its caller.
 */
package accountedit

import app.remote.api.ApiService
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import jalneza.AuthTokenStore
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody.Part
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class ProfileInteractor(
    val preference: UserPrefs,
    val usersRepository: UserRepository,  val fitbitPreferences: AuthTokenStore, val authorizedService: ApiService
) : android.support.v4.media.a_2() {
    fun fetchUserData(): Single<UserData> {
        return authorizedService.getCurrentUserV2().map {
            it.data
        }
            .doOnSuccess {
                usersRepository.saveUser(it)
            }
            // Falls back to the locally stored user when the request fails.
            .onErrorResumeNext {
                    usersRepository.observeUsers()
            }
    }

    fun uploadPhoto(file: File): Single<UserData> {
        val requestBody: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val fileToUpload: Part =
            Part.createFormData("photo", file.name, requestBody)
        return authorizedService.uploadUserPhoto(file = fileToUpload)
            .subscribeOn(Schedulers.io())
            .map { it.data }
    }

    fun updateProfile(
        request: UpdateUserProfileRequest
    ): Single<UserData> {
        return authorizedService.updateUserProfile(request = request)
            .subscribeOn(Schedulers.io())
            .map { it.data }
            .doOnSuccess {  userData ->
                usersRepository.saveUser(userData)
            }
    }

}
