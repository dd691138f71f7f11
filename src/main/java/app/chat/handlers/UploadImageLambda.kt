package app.chat.handlers

import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.remote.response.EmptyResponse
import java.io.File

/**
 * Lambda for uploading the group image to the server.
 */

class UploadImageLambda(private val presenter: ChatPresenter, private val file: File) : Function1<Unit, Single<EmptyResponse>>
{
	override fun invoke(it: Unit): Single<EmptyResponse>
	{
		// Requires the presenter's group to be set and to have an id, or this throws.
		return presenter.interactor.authorizedService.sendGroupChatImage(
			presenter.group.id!!, MultipartBody.Part.createFormData("photo", file.name, file.asRequestBody("image/*".toMediaType())))
	}
}
