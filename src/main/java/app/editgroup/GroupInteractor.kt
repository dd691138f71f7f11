/*
 * Gives access to the authorized API service and wraps an icon upload.
 */
package app.editgroup

import android.support.v4.media.a_2
import app.remote.api.ApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import io.reactivex.Single
import java.io.File

class   GroupInteractor(val authorizedService: ApiService) : a_2() {

    fun uploadIcon(file: File, id: Int) : Single<*> {
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("icon", file.name, requestFile)
        return authorizedService.uploadGroupIcon(id, body)
    }

}
