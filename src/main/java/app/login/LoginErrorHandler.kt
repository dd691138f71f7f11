/*
 * Turns a credentials login error into the matching dialog on the presenter's view, with showError
 * as the fallback.
 */
package app.login

import com.pelmevio.us.R
import retrofit2.HttpException

class LoginErrorHandler(val presenter: LoginPresenter) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        val p = presenter
        if (error is HttpException) {
            val err: HttpException = error
            when (err.code()) {
                403 -> {
                    p.view.showMessageDialog(R.string.record_not_matching)
                    return
                }
                // A 423 shows pending confirmation only when the flag is exactly true; otherwise
                // control leaves the when and reaches showError.
                423 -> {
                    if (p.interactor.preference.isEmailConfirmationEnabled() == true) {
                        p.view.showPendingConfirmation()
                        return
                    }
                }
            }
        }
        p.showError(error)
    }
}
