/*
 * Compresses the request's cover image, if one is set, and passes the same request on unchanged.
 */
package app.editgroup

import app.ui.util.compressImage
import model.request.GroupRequest

class DeleteTempFileStep(private val request: GroupRequest) :
    (Unit) -> GroupRequest {
    override fun invoke(it: Unit) : GroupRequest { request.groupCover?.let(::compressImage); return request }
}
