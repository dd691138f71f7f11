/*
 * Ignores the response body and tells the presenter's view that the update succeeded.
 */
package app.editgroup

import com.pelmevio.remote.model.response.BaseResponse

class OnUpdateSuccess(private val presenter: GroupEditPresenter) :
    (BaseResponse<*>) -> Unit {
    override fun invoke(it: BaseResponse<*>) { presenter.view.showUpdateSuccess() }
}
