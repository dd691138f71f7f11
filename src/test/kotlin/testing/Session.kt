package testing

import app.login.LoginInteractor
import app.login.UserDataSaver
import app.remote.api.ApiService
import app.remote.api.AuthService
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.request.CredentialsRequest
import org.koin.core.context.GlobalContext

/** Makes an account at the backend replacement and logs it in; the app keeps nothing of it. */
fun account(backend: Backend, email: String, password: String = "secret1"): UserData {
    backend.server.emailConfirmation = false
    val auth = GlobalContext.get().get<AuthService>()
    auth.register(CredentialsRequest(email, password)).blockingGet()
    return auth.login(CredentialsRequest(email, password)).blockingGet().data
}

/** Keeps [user] and its token as the app's login step does, through the app's own UserDataSaver. */
fun keepSignedIn(user: UserData) {
    val koin = GlobalContext.get()
    // The app saves the user on an io thread: Room refuses the main thread.
    Thread { UserDataSaver(LoginInteractor(koin.get(), koin.get(), koin.get())).invoke(user) }.apply { start(); join() }
}

/** Makes an account at the backend replacement and signs the app in as its login step does. */
fun signIn(backend: Backend, email: String = "ann@example.com", password: String = "secret1"): UserData =
    account(backend, email, password).also { keepSignedIn(it) }

/** Signs in with the whole profile that onboarding leaves, at the backend and in the app, so the splash goes on to the main screen. */
fun signInWithProfile(backend: Backend) {
    signIn(backend)
    keepSignedIn(GlobalContext.get().get<ApiService>().updateUserProfile(UpdateUserProfileRequest(firstName = "Ann",
        lastName = "Lee", birthDate = "1990-01-01", gender = "female", weightPrivate = false, height = 170f, metrics = "kg"))
        .blockingGet().data)
}
