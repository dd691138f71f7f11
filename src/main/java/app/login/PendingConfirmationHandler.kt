/*
 * On an HTTP 423 from credentials login, marks email confirmation as pending; the error itself
 * still propagates.
 */
package app.login

import retrofit2.HttpException

class PendingConfirmationHandler(val interactor: LoginInteractor) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        val isLocked = error is HttpException && error.code() == 423
        if (isLocked) {
            interactor.preference.putBoolean("pending_email_confirmation", true)
        }
    }
}
