/*
 * Runs the same 423 check as PendingEmailErrorHandler for socialSignUp; doOnError still passes the
 * error on to the subscriber.
 */
package auth

import retrofit2.HttpException

internal class PendingEmailLoginErrorHandler(private val context: AuthDependencies) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        if (error is HttpException){
            if (error.code() == 423) {
                context.preference.putBoolean("pending_email_confirmation", true)
            }
        }
    }
}
