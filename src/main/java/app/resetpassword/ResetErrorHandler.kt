/*
 * Routes reset failures: an HTTP 404 shows the email-not-found message, and every other error goes
 * to the presenter's generic showError.
 */
package app.resetpassword

import com.pelmevio.us.R
import retrofit2.HttpException

class ResetErrorHandler(private val presenter: ResetPasswordPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (error is HttpException) if (error.code() == 404) {
            presenter.view.showErrorMessage(R.string.email_not_found)
        } else {
            presenter.showError(error)
        } else presenter.showError(error)
    }
}
