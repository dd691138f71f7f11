/*
 * Builds the credentials login call that signIn flatMaps onto: it sends email and password,
 * unwraps the user, saves it, and flags pending confirmation on an HTTP 423 error.
 */
package app.login

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.request.CredentialsRequest
import io.reactivex.Single

class CredentialsLoginAction(val p: LoginPresenter, val email: String, val password: String) : (Unit) -> Single<UserData> {

    override fun invoke(unit: Unit): Single<UserData> {
        val interactor = p.interactor
        val request = CredentialsRequest(email, password)
        // UserDataSaver runs here, upstream of the presenter's hooks, so the user is stored before
        // the presenter's success handler sees it.
        val userSingle = interactor.unAuthorizedService.login(request).map(LoginResponseMapper).doOnSuccess(
            UserDataSaver(interactor)
        )
        return userSingle.doOnError(PendingConfirmationHandler(interactor))
    }
}
