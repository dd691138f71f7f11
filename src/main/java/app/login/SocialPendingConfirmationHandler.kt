/*
 * On an HTTP 423 from social login, marks email confirmation as pending; the error still
 * propagates.
 */
package app.login

import retrofit2.HttpException

class SocialPendingConfirmationHandler(val interactor: LoginInteractor) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        val isLocked = error is HttpException && error.code() == 423
        if (isLocked) {
            interactor.preference.putBoolean("pending_email_confirmation", true)
        }
    }
}
