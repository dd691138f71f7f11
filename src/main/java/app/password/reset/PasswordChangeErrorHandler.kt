/*
 * Maps a failed password change to feedback: an HTTP 404 shows the expired-link message, and any
 * other error, HTTP or not, goes to presenter.showError.
 */
package app.password.reset

import com.pelmevio.us.R
import java.net.HttpURLConnection
import retrofit2.HttpException

internal class PasswordChangeErrorHandler(
  private val presenter: ChangePasswordPresenter
) : ((Throwable) -> Unit) {

  override fun invoke(error: Throwable) {
    if (error is HttpException) {
      if (error.code() == HttpURLConnection.HTTP_NOT_FOUND) {
        (presenter.view as ChangePasswordView).showMessageDialog(R.string.expired_password_link)
      } else {
        presenter.showError(error)
      }
    } else {
      presenter.showError(error)
    }
  }
}
