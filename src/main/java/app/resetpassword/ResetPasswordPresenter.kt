package app.resetpassword

import ui.base.BasePresenter
import validation.InputValidators

/**
 * The interactor is public so the action classes can reach its service.
 */
class ResetPasswordPresenter(view: ResetPasswordView, val interactor: ResetPasswordInteractor) : BasePresenter<ResetPasswordView>(view) {

    /**
     * Sends the reset link. An empty or malformed email shows its message and sends nothing.
     */
    fun requestResetPassword(email: String) {
        val result = InputValidators.validateEmail(email)
        if (!result.enabled) {
            view.showErrorMessage(result.titleResId)
            return
        }
        view.onRemoteEvent()
        val sendSingle = hm.w_2.m0(gn.g_2(rm.w_2.f(Unit), SendResetEmailAction(this, email)))
        val observedSingle = gn.k_2(sendSingle, sm.a_2.a())
        val trackedSingle = gn.c_2(observedSingle) { view.onPushReceived() }
        val successSingle = gn.f(trackedSingle, ResetSuccessHandler(this))
        addDisposable(hm.w_2.F(gn.d_2(successSingle, ResetErrorHandler(this))))
    }
}
