package app.resetpassword

import com.pelmevio.remote.model.request.ResetPasswordRequest
import rm.w_2

class SendResetEmailAction(private val presenter: ResetPasswordPresenter, private val email: String) : (Unit) -> w_2<Boolean?> {
    override fun invoke(it: Unit): w_2<Boolean?> {
        val request = ResetPasswordRequest(email)
        // A new request is built on each invocation from the email fixed at construction.
        val call = presenter.interactor.unAuthorizedService.forgotPassword(request)
        // Only the Boolean data field is kept, and it may be null.
        return gn.j_2(call, IsSuccessMapper)
    }
}
