/*
 * Shows success when the server reports true, otherwise the generic something-went-wrong message.
 */
package app.resetpassword

import com.pelmevio.us.R

class ResetSuccessHandler(private val presenter: ResetPasswordPresenter) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) presenter.view.showSuccess() else presenter.view.showErrorMessage(
            R.string.something_went_wrong
        )
    }
}
