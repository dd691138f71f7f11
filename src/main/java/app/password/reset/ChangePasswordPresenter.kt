package app.password.reset

import com.pelmevio.us.R
import ui.base.BasePresenter
import validation.InputValidators

/**
 * Exposes interactor so the actions and handlers can reach the auth service.
 */
internal class ChangePasswordPresenter(
  view: ChangePasswordView,
  val interactor: AccountInteractor
) : BasePresenter<ChangePasswordView>(view) {

  /**
   * Sets the new password with the reset code of the link. Without a code nothing happens; the
   * checks run in order and the first failure shows its message: empty, shorter than 6, confirm
   * empty, mismatch.
   */
  fun changePassword(password: String, confirmPassword: String, code: String?) {
    if (code == null) return
    val passwordCheck = InputValidators.validatePassword(password)
    val message = when {
      !passwordCheck.enabled -> passwordCheck.titleResId
      confirmPassword.isEmpty() -> R.string.empty_confirm_password
      password != confirmPassword -> R.string.password_do_not_match
      else -> null
    }
    if (message != null) {
      view.showMessageDialog(message)
      return
    }
    view.onRemoteEvent()
    val action = ChangePasswordAction(this, password, code)
    val changeSingle = hm.w_2.m0(io.reactivex.Single.just(Unit).flatMap { unit: Unit -> action(unit) })
    val observedSingle = changeSingle.observeOn(sm.a_2.a())
    val trackedSingle = observedSingle.doFinally { view.onPushReceived() }
    val successSingle = trackedSingle.doOnSuccess(PasswordChangeSuccessHandler(this))
    addDisposable(hm.w_2.F(successSingle.doOnError(PasswordChangeErrorHandler(this))))
  }
}
