package app.chat.handlers

import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File

/**
 * Lambda for uploading the group image to the server.
 */

class UploadImageLambda(private val presenter: ChatPresenter, private val file: File) : Function1<Unit, Single<Response<Void2>>>
{
	override fun invoke(it: Unit): Single<Response<Void2>>
	{
		return presenter.interactor.authorizedService.uploadGroupImage(
			presenter.group.id!!, MultipartBody.Part.createFormData("photo", file.name, file.asRequestBody("image/*".toMediaType())))
	}
}
