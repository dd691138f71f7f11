package app.fitbit

import android.net.Uri
import android.util.Base64
import fitbit.JalneZaService
import io.reactivex.disposables.CompositeDisposable
import jalneza.AuthTokenStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import rx.applySchedulers

/**
 * Fitbit sign-in: trades the code of the redirect for a token, keeps it in the token store and
 * revokes it on logout.
 */
class JalneZaManager(val config: FitbitConfig) : KoinComponent {

    @JvmField
    val disposables = CompositeDisposable()

    /**
     * Told the result of the next code exchange.
     */
    var listener: AuthListener? = null

    /**
     * The state sent with the latest sign-in request; only a redirect that carries it back is
     * taken, once.
     */
    var state: String? = null

    fun getTokenStore(): AuthTokenStore = get()

    private fun credentials(): String =
        "Basic " + Base64.encodeToString("${config.clientId}:${config.clientSecret}".toByteArray(), Base64.NO_WRAP)

    /**
     * A redirect without a code, as after a denied consent, or without the sign-in's state fails
     * the sign-in.
     */
    fun handleRedirectUri(uri: Uri?) {
        val code = uri?.getQueryParameter("code")
        val expected = state
        state = null
        if (code == null || expected == null || uri.getQueryParameter("state") != expected) {
            listener?.onFailure()
            return
        }
        val fields = mapOf(
            "client_id" to config.clientId,
            "grant_type" to "authorization_code",
            "redirect_uri" to config.redirectUrl,
            "code" to code
        )
        disposables.add(
            get<JalneZaService>().requestToken(credentials(), fields)
                .applySchedulers()
                .subscribe({ token ->
                    getTokenStore().saveToken(token)
                    listener?.onSuccess()
                }, { error ->
                    nq.a_2.d("Fitbit").a("token error: $error")
                    listener?.onFailure()
                })
        )
    }

    /**
     * Forgets the token at once and revokes it at Fitbit.
     */
    fun logout() {
        val token = getTokenStore().getToken()
        getTokenStore().clear()
        if (token != null) {
            disposables.add(
                get<JalneZaService>().revokeToken(credentials(), token.token)
                    .applySchedulers()
                    .subscribe({ }, { error -> nq.a_2.d("Fitbit").a("revoke error: $error") })
            )
        }
    }

    interface AuthListener {
        fun onSuccess()
        fun onFailure()
    }
}
