/*
 * Maps a confirmation failure to the view. HTTP 417 and 404 get their own messages, and other
 * statuses and non-HTTP errors go to the presenter's generic showError.
 */
package pelmevio.screens.confirmation

import com.pelmevio.us.R
import retrofit2.HttpException

class ConfirmErrorHandler(
    private val presenter: EmailConfirmationPresenter
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        if (error is HttpException) {

            when (error.code()) {

                417 -> presenter.view.showUnverifiedError()

                404 -> presenter.view.showError(R.string.invalid_code)

                else -> presenter.showError(error)
            }

        } else {
            presenter.showError(error)
        }
    }

}
