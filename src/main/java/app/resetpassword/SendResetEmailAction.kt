/*
 * Wraps the email in a ResetPasswordRequest, sends it through the interactor's forgot-password
 * service, and maps the response to its nullable success flag.
 */
package app.resetpassword

import com.pelmevio.remote.model.request.ResetPasswordRequest
import io.reactivex.Single

class SendResetEmailAction(private val presenter: ResetPasswordPresenter, private val email: String) : (Unit) -> Single<Boolean?> {
    override fun invoke(it: Unit): Single<Boolean?> {
        val request = ResetPasswordRequest(email)
        val call = presenter.interactor.unAuthorizedService.forgotPassword(request)
        return call.map(IsSuccessMapper)
    }
}
