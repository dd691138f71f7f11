/*
 * Error step of changeFollowUnfollowStatus: notifies the view, then passes the error to the
 * presenter's shared error display.
 */
package connection

class FollowErrorHandler(
    val presenter: ConnectionPresenter
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        val view = presenter.view
        view.onPushReceived()
        presenter.showError(error)
    }
}
