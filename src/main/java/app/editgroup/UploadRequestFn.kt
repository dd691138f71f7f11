/*
 * Picks the upload calls for a group edit from the request given to the constructor and ignores
 * the invoked argument. page is used as the group id.
 */
package app.editgroup

import model.request.GroupRequest
import io.reactivex.Single

class UploadRequestFn(private val presenter: GroupEditPresenter, private val page: Int, private val request: GroupRequest) :
    (GroupRequest) -> Any {
    // Uploads the icon, the group changes or both, depending on what the request holds
    override fun invoke(it: GroupRequest) : Any {
            return with(presenter.interactor) {
                // With a cover but without group data, only the icon is uploaded. Without a cover,
                // updateGroup is called either way.
                request.groupCover?.let { icon ->
                    if (request.hasGroupData()) {
                        with(authorizedService) {
                            // Both calls run. The icon response is dropped and the update response
                            // is kept. If either call fails, the whole result fails.
                            Single.zip(
                                uploadIcon(icon, page),
                                updateGroup(page, request)
                            ) { _, response -> response }
                        }
                    } else {
                        uploadIcon(icon, page)
                    }
                } ?: authorizedService.updateGroup(page, request)
            }
    }
}
