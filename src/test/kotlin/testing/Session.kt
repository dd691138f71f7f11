package testing

import app.login.LoginInteractor
import app.login.UserDataSaver
import app.remote.api.AuthService
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.request.CredentialsRequest
import org.koin.core.context.GlobalContext

/**
 * Makes an account at the backend replacement and signs the app in as its login step does: the user and
 * the token are kept by the app's own UserDataSaver.
 */
fun signIn(backend: Backend, email: String = "ann@example.com", password: String = "secret1"): UserData {
    backend.server.emailConfirmation = false
    val koin = GlobalContext.get()
    val auth = koin.get<AuthService>()
    auth.register(CredentialsRequest(email, password)).blockingGet()
    val user = auth.login(CredentialsRequest(email, password)).blockingGet().data
    // The app saves the user on an io thread: Room refuses the main thread.
    Thread { UserDataSaver(LoginInteractor(auth, koin.get(), koin.get())).invoke(user) }.apply { start(); join() }
    return user
}
