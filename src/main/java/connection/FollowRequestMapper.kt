package connection

import com.pelmevio.screens.peltedor.ConnectionFollowUnfollowRequest
import gn.f

class FollowRequestMapper(
    val request: ConnectionFollowUnfollowRequest,
    val presenter: ConnectionPresenter
) : (Unit) -> f<*> {

    /**
     * The input is ignored, so each call issues a new followUser request for the stored request.
     */
    override fun invoke(input: Unit): f<*> {
        val interactor = presenter.interactor
        val service = interactor.authorizedService

        // Create observable for "followUser(request)"
        val obs = service.followUser(request)

        // Ignore the response on success
        return f(obs, FollowResultIgnorer)
    }
}
