/*
 * Builds the Rx Single that confirms a registration code. The response is mapped to UserData. On
 * success the user is saved, any JWT becomes the access token, and the pending-confirmation flag
 * is cleared.
 */
package pelmevio.screens.confirmation

import io.reactivex.Single
import retrofit2.HttpException

class ConfirmEmailSingle(
    private val presenter: EmailConfirmationPresenter,
    private val confirmationCode: String
) : (Unit) -> Single<*> {

    override fun invoke(it: Unit): Single<*> {

        return presenter.interactor
            .unAuthorizedService
            .confirmRegistration(confirmationCode)
            .map(UserDataMapper)
            .doOnSuccess {
                presenter.interactor
                    .usersRepository
                    .saveUser(it)

                it.jwt?.let { jwt ->
                    presenter.interactor
                        .preference
                        .setAccessToken(jwt.token)
                }

                presenter.interactor
                    .preference
                    .putBoolean2("pending_email_confirmation", false)

            }.doOnError {
                // Status 417 also clears the pending flag, and ConfirmErrorHandler shows the
                // unverified error for that status. Every other error leaves the flag set.
                if (it is HttpException) {

                    if (it.code() == 417) {
                        presenter.interactor
                            .preference
                            .putBoolean2("pending_email_confirmation", false)
                    }
                }
            }
    }
}
