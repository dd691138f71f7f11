/*
 * Compresses the request's cover image, when there is one, and passes the same request object on
 * down the Rx chain.
 */
package creategroup

import app.ui.util.compressImage
import model.request.GroupRequest

internal class ClearIconFileFunction(private val request: GroupRequest) : Function1<Unit, GroupRequest> {
    override fun invoke(it: Unit): GroupRequest {
        request.groupCover?.let {
            compressImage(it)
        }
        return request
    }
}
