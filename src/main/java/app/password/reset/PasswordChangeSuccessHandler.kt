/*
 * Tells the presenter's view that the password changed; the response body itself is ignored.
 */
package app.password.reset

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.BaseResponse

internal class PasswordChangeSuccessHandler(
  private val presenter: ChangePasswordPresenter
) : ((BaseResponse<UserData>) -> Unit) {

  override fun invoke(p1: BaseResponse<UserData>) {
    presenter.view.onPasswordChanged()
  }
}
