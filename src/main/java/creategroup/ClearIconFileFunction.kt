package creategroup

import app.ui.util.ImageCompressor
import model.request.GroupRequest

internal class ClearIconFileFunction(private val request: GroupRequest) : Function1<Unit, GroupRequest> {
    /**
     * Compresses the cover image, if there is one, before submission. The same request object is
     * passed on.
     */
    override fun invoke(it: Unit): GroupRequest {
        request.groupCover?.let {
            ImageCompressor.compressImage(it)
        }
        return request
    }
}
