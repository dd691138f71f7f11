/*
 * Builds the reset request from the new password and the link code, then sends it through the
 * presenter's interactor, whose repository and preferences store the returned session on success.
 */
package app.password.reset

import com.pelmevio.remote.model.request.ChangePasswordRequest

internal class ChangePasswordAction(
  private val presenter: ChangePasswordPresenter,
  private val newPassword: String,
  private val code: String
) : (Unit) -> Any {

  override fun invoke(p1: Unit) = presenter.interactor.run {
      val changePasswordRequest = ChangePasswordRequest(
          password = newPassword,
          code = code
      )
      unAuthorizedService.resetPassword(changePasswordRequest)
          .doOnSuccess(SaveUserSession(interactor = this))
  }
}
