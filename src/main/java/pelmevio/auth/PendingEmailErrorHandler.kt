/*
 * Used as a doOnError side effect: it only sets a flag and does not consume the error.
 */
package pelmevio.auth

import retrofit2.HttpException

class PendingEmailErrorHandler(private val interactor: AuthInteractor) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // 423: the account still waits for e-mail confirmation
        if (throwable is HttpException &&
            throwable.code() == 423) {
            // Set only for an HTTP 423; any other error leaves the flag unchanged.
            interactor.preference.putBoolean("pending_email_confirmation", true)
        }
    }
}
