/*
 * Request step of changeFollowUnfollowStatus: runs inside flatMap on the presenter's Unit seed.
 */
package connection

import com.pelmevio.screens.peltedor.ConnectionFollowUnfollowRequest
import io.reactivex.Single

class FollowRequestMapper(
    val request: ConnectionFollowUnfollowRequest,
    val presenter: ConnectionPresenter
) : (Unit) -> Single<*> {

    /**
     * The follow or unfollow request goes out through the interactor's service only when the chain
     * is subscribed, and the response passes on to FollowSuccessHandler.
     */
    override fun invoke(input: Unit): Single<*> {
        val interactor = presenter.interactor
        val service = interactor.authorizedService

        // Create observable for "followUser(request)"
        val obs = service.followUser(request)

        // Ignore the response on success
        return obs.doOnSuccess(FollowResultIgnorer)
    }
}
