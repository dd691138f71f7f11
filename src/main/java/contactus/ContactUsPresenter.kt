package contactus

import app.callbacks2.LambdaConsumer
import app.callbacks2.MapFunction
import app.callbacks3.MultiCallbackListener
import app.errors.LambdaAdapter
import com.pelmevio.remote.model.common.UserData
import gn.c_2
import gn.e_2
import gn.f
import gn.j_2
import gn.k_2
import gn.l_2
import model.request.ContactUsRequest
import sm.a_2
import ui.base.BasePresenter

/**
 * Loads the current user on each reset and shows their name and email on the view.
 */
class ContactUsPresenter(
    view: ContactUsView,
    val interactor: ContactUsDependencies
) : BasePresenter<ContactUsView>(view) {

    /**
     * Every reset starts a new current-user request after the base reset.
     */
    override fun reset() {
        super.reset()

        // 1. Fetch current user info
        val obs = interactor.authorizedService.getCurrentUser()
        val lambdaAdapter1 = LambdaAdapter(8, UserDataMapper)
        val mapped = j_2(obs, lambdaAdapter1)

        // 2. On error, fall back to the users repository
        val errorHandler = UserFetchErrorHandler(interactor)
        val mapFunction = MapFunction(14, errorHandler)
        val errorHandled = hm.w_2.m0(l_2(mapped, mapFunction))

        // 3. Observe on the result scheduler
        val scheduler = a_2.a()
        val observed = k_2(errorHandled, scheduler)

        // 4. Notify the view on subscribe
        val lambdaConsumer = LambdaConsumer(14, { _: io.reactivex.disposables.Disposable ->
            view.onRemoteEvent()
        })
        val observerSubscribed = e_2(observed, lambdaConsumer)

        // 5. Attach the presenter's completion listener
        val listener = MultiCallbackListener(this, 8)
        val taskSubscribed = c_2(observerSubscribed, listener)

        // 6. Show user info on success
        val lambdaAdapter2 = LambdaAdapter(21, { ud: UserData ->
            view.showUserInfo(ud.getFullName(), ud.email)
        })
        // Only fullName and email reach the view; other UserData fields are unused here.
        val finalTask = f(taskSubscribed, lambdaAdapter2)

        addDisposable(hm.w_2.F(finalTask))
    }

    /**
     * Sends the form; the view shows the progress while the request runs and closes once it is sent.
     */
    fun saveContact(userName: String, userEmail: String, message: String) {
        val request = ContactUsRequest(userName, userEmail, message)
        val sent = hm.w_2.m0(interactor.authorizedService.contactUs(request))
        val observed = k_2(sent, a_2.a())
        val started = e_2(observed, ShowSuccessHandler(this))
        val answered = f(started, ContactResponseHandler(this))
        addDisposable(hm.w_2.F(gn.d_2(answered, ContactErrorHandler(this))))
    }
}
