package connection

import com.pelmevio.screens.peltedor.ConnectionFollowUnfollowRequest
import com.pelmevio.screens.peltedor.ConnectionInfoResponse
import ui.base.BasePresenter

class ConnectionPresenter(view: ConnectionView, val interactor: ConnectionInteractor) : BasePresenter<ConnectionView>(view) {

    /**
     * Also called after a successful follow, which refreshes the shown info. onRemoteEvent fires
     * before the request is built.
     */
    fun followUser(userId: String) {
        view.onRemoteEvent()
        val start = io.reactivex.Single.just(Unit)

        // Load the connection info of the user and map the response
        val loaded = start.flatMap { _: Unit ->
            val info = hm.w_2.m0(interactor.authorizedService.getConnectionInfo(userId))
            val mapped = info.map { ConnectionInfoMapper(it) }
            mapped.observeOn(sm.a_2.a())
        }
        val observed = loaded.observeOn(sm.a_2.a())

        // Show the loaded info on success
        val shown = observed.doOnSuccess { response: ConnectionInfoResponse ->
            view.showConnectionInfo(response)
        }

        // Notify the view and report the error on failure
        val handled = shown.doOnError { error: Throwable ->
            view.onPushReceived()
            // Same order as FollowErrorHandler: the view callback runs first, then the error is
            // shown.
            showError(error)
        }

        addDisposable(hm.w_2.F(handled))
    }

    /**
     * Follows the user while the screen shows them as not followed (status 2), else unfollows
     * (status 1); the info is reloaded once the change is saved.
     */
    fun changeFollowUnfollowStatus(userId: String, notFollowing: Boolean) {
        view.onRemoteEvent()
        val request = ConnectionFollowUnfollowRequest(userId, if (notFollowing) 2 else 1)
        val mapped = hm.w_2.m0(io.reactivex.Single.just(Unit).flatMap(FollowRequestMapper(request, this)))
        val observed = mapped.observeOn(sm.a_2.a())
        val succeeded = gn.f(observed, FollowSuccessHandler(request, this))
        addDisposable(hm.w_2.F(succeeded.doOnError(FollowErrorHandler(this))))
    }
}
