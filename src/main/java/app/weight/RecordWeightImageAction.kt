/*
 * Step that takes an EmptyResponse and posts a weight photo to group chat recordId through
 * sendGroupChatMessage, returning the call's result as Any.
 */
package app.weight

import app.remote.response.EmptyResponse
import app.ui.util.compressImage
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class RecordWeightImageAction(
        val imageFile: File,
        val presenter: WeightPresenter,
        val recordId: Int
) : (EmptyResponse) -> Any {
    override fun invoke(p1: EmptyResponse): Any {
        val file = imageFile
        // compressImage runs before the request body is built, so the upload reads the file as it
        // stands after that call.
        compressImage(file)
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("photo", file.name, requestFile)
        return presenter.interactor.authorizedService.sendGroupChatMessage(recordId, body, "chat_weight_record_stood_weight")
    }
}
