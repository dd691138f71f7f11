package pelmevio.screens.confirmation

import com.pelmevio.us.R
import ui.base.BasePresenter

/**
 * Presenter for the email confirmation screen.
 */
class EmailConfirmationPresenter(
    view: EmailConfirmationView,
    val interactor: EmailConfirmationInteractor
) : BasePresenter<EmailConfirmationView>(view) {

    /**
     * Confirms the email with the six-digit code: an empty or short code shows its message and
     * sends nothing.
     */
    fun confirmEmail(code: String) {
        val message = when {
            code.isEmpty() -> R.string.enter_confirmation_code
            code.length < 6 -> R.string.fill_all_numbers
            else -> null
        }
        if (message != null) {
            view.showError(message)
            return
        }
        view.showLoading()
        val confirmSingle = gn.g_2(hm.w_2.m0(rm.w_2.f(Unit))) { unit: Unit -> ConfirmEmailSingle(this, code)(unit) }
        val observedSingle = gn.k_2(confirmSingle, sm.a_2.a())
        val trackedSingle = gn.c_2(observedSingle) { view.onRemoteEvent() }
        val successSingle = gn.f(trackedSingle, ConfirmSuccessHandler(this))
        addDisposable(hm.w_2.F(gn.d_2(successSingle, ConfirmErrorHandler(this))))
    }
}
