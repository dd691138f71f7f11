/*
 * After a follow change is saved, reloads that user's connection info and then tells the view the
 * connection changed.
 */
package connection

import com.pelmevio.remote.model.response.BaseResponse
import com.pelmevio.screens.peltedor.ConnectionFollowUnfollowRequest

class FollowSuccessHandler(
    val request: ConnectionFollowUnfollowRequest,
    val presenter: ConnectionPresenter
) : (BaseResponse<*>) -> Unit {

    override fun invoke(response: BaseResponse<*>) {
        val userId = request.userId

        // A null userId skips the reload, but onConnectionUpdated still runs.
        userId?.let {
            presenter.followUser(it)
        }

        val view = presenter.view
        view.onConnectionUpdated()
    }
}
