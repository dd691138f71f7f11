/*
 * Validates the email, then sends a reset request and reports the outcome to the view through
 * separate success and error handlers; the subscription is registered with the presenter's
 * disposables.
 */
package app.resetpassword

import ui.base.BasePresenter
import validation.InputValidators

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
        // Paired with the doFinally below, which calls onPushReceived however the request ends.
        view.onRemoteEvent()
        // just(Unit).flatMap builds the request only when subscribed.
        val sendSingle = hm.w_2.m0(io.reactivex.Single.just(Unit).flatMap(SendResetEmailAction(this, email)))
        val observedSingle = sendSingle.observeOn(sm.a_2.a())
        val trackedSingle = observedSingle.doFinally { view.onPushReceived() }
        val successSingle = gn.f(trackedSingle, ResetSuccessHandler(this))
        addDisposable(hm.w_2.F(successSingle.doOnError(ResetErrorHandler(this))))
    }
}
