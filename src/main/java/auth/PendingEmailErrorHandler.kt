/*
 * Error hook for credential registration: an HTTP 423 sets pending_email_confirmation to true, and
 * any other error changes nothing.
 */
package auth

import retrofit2.HttpException

internal class PendingEmailErrorHandler(private val context: AuthDependencies) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        if (error is HttpException){
            if (error.code() == 423) {
                context.preference.putBoolean("pending_email_confirmation", true)
            }
        }
    }
}
