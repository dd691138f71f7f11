/*
 * Sends the group request to the API and, when a cover file is set, uploads it as a second call
 * chained on the creation response. Without a cover, the Single is just the creation call.
 */
package creategroup

import com.pelmevio.remote.model.response.CreateGroupResponse
import hp.MediaType
import hp.MultipartBody
import hp.RequestBody.Companion.asRequestBody
import model.request.GroupRequest
import io.reactivex.Single

internal class CreateGroupSubmitFunction(
    private val presenter: CreateGroupPresenter,
    private val request: GroupRequest
) : Function1<GroupRequest, Single<*>> {
    /**
     * The argument is the same request object that ClearIconFileFunction returned, so using the
     * constructor's request gives the same data.
     */
    override fun invoke(it: GroupRequest): Single<*> {
        presenter.interactor.run {
            return if (request.groupCover != null) {
                authorizedService.createGroup(request)
                    .flatMap {
                        // The id comes from the creation response; if it is missing, the assertion
                        // throws, and the chain reaches its error handler. The multipart part is
                        // named "icon" and carries the file's name and content.
                        authorizedService.uploadGroupIcon(
                            (it.data as CreateGroupResponse).id!!,
                            MultipartBody.Part.createFormData(
                                "icon",
                                request.groupCover!!.name,
                                request.groupCover!!.asRequestBody(MediaType.Companion.b("image/*"))
                            )
                        )
                    }
            } else {
                authorizedService.createGroup(request)
            }
        }
    }

}
