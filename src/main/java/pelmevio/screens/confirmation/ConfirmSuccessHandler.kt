/*
 * Tells the view the email is confirmed; the UserData itself is not read.
 */
package pelmevio.screens.confirmation

import com.pelmevio.remote.model.common.UserData

class ConfirmSuccessHandler(
    private val presenter: EmailConfirmationPresenter
) : (UserData) -> Unit {

    override fun invoke(t: UserData) {
        presenter.view.onConfirmed()
    }

}
