package auth

import app.remote.api.AuthService
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.socialLogin.SocialLoginRequest
import io.reactivex.Single

/**
 * Holds the unauthenticated service, user preferences and user repository shared by the auth
 * steps.
 */
class AuthDependencies(
    val unAuthorizedService: AuthService,
    val preference: UserPrefs,
    val usersRepository: UserRepository
) : android.support.v4.media.a_2() {

    /**
     * Social sign-up: the user is saved with the token, id and first name; 423 marks the email
     * confirmation as pending.
     */
    fun socialSignUp(request: SocialLoginRequest): Single<UserData> =
        unAuthorizedService.loginWithSocial(request.provider, request)
            .map(ExtractUserDataOnLogin)
            .doOnSuccess(SaveMinimalUserData(this))
            .doOnError(PendingEmailLoginErrorHandler(this))
}
