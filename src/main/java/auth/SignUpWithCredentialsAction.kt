/*
 * Builds the email-and-password registration call when it is invoked with Unit. It sends the
 * credentials and the onboarding request through the presenter's interactor and unwraps the user.
 * On success it saves the user, and a 423 is flagged as pending email confirmation.
 */
package auth

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.common.welcomeScreen.OnBoardingJsonRequest
import com.pelmevio.remote.model.request.CredentialsRequest
import io.reactivex.Single

internal class SignUpWithCredentialsAction(
    private val viewModel: SignUpPresenter,
    private val email: String,
    private val password: String,
    private val onboardingRequest: OnBoardingJsonRequest
) : (Unit) -> Single<UserData> {

    override fun invoke(unit: Unit): Single<UserData> {
        val interactor = viewModel.interactor
        // The doOnSuccess and doOnError hooks run before the subscriber receives the user or the
        // error.
        return interactor.unAuthorizedService.register(CredentialsRequest(email,  password, onboardingRequest))
            .map(ExtractUserData)
            .doOnSuccess(SaveUserData(interactor))
            .doOnError(PendingEmailErrorHandler(interactor))
    }
}
