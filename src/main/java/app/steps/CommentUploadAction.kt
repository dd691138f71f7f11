/*
 * Sends a comment to a group chat as a multipart form field named comment, with no filename and no
 * media type. It takes Unit and returns whatever sendGroupChatImage returns.
 */
package app.steps

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class CommentUploadAction(
    private val presenter: RecordScreenPresenter,
    private val groupId: Int,
    private val comment: String
) :
    (Unit) -> Any {

    override fun invoke(it: Unit): Any {
        val commentPart =
            MultipartBody.Part.createFormData(
                "comment", null,
                comment.toRequestBody(null)
            )
        return presenter.interactor.authorizedService
            .sendGroupChatImage(groupId, commentPart)
    }
}
