/*
 * Turns a failed registration into feedback on the presenter's view. It first calls
 * onPushReceived. HTTP errors then pick a dialog or the email confirmation screen by status code,
 * and every other error goes to showError.
 */
package auth

import com.pelmevio.us.R
import retrofit2.HttpException
import java.net.HttpURLConnection

internal class RegistrationErrorHandler(private val viewModel: SignUpPresenter) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        with(viewModel) {
            view.onPushReceived()
            if (error is HttpException){
                // The branches are checked in order. A 423 or 500 opens email confirmation only
                // while it is enabled; otherwise it falls through to showError.
                when {
                    error.code() == HttpURLConnection.HTTP_FORBIDDEN -> view.showMessageDialog(R.string.record_not_matching)
                    (error.code() == 423
                            || error.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) &&
                            interactor.preference.isEmailConfirmationEnabled() ->
                        view.showEmailConfirmation()
                    error.code() == HttpURLConnection.HTTP_CONFLICT -> view.showMessageDialog(R.string.account_already_used)
                    else -> showError(error)
                }
            }
            else{
                showError(error)
            }
        }
    }
}
