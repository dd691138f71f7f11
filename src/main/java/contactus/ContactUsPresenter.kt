package contactus

import app.callbacks2.LambdaConsumer
import app.callbacks2.MapFunction
import app.callbacks3.MultiCallbackListener
import app.errors.LambdaAdapter
import com.pelmevio.remote.model.common.UserData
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
        val mapped = obs.map(lambdaAdapter1)

        // 2. On error, fall back to the users repository
        val errorHandler = UserFetchErrorHandler(interactor)
        val mapFunction = MapFunction(14, errorHandler)
        val errorHandled = hm.w_2.m0(gn.l_2(mapped, mapFunction))

        // 3. Observe on the result scheduler
        val scheduler = a_2.a()
        val observed = errorHandled.observeOn(scheduler)

        // 4. Notify the view on subscribe
        val lambdaConsumer = LambdaConsumer(14, { _: io.reactivex.disposables.Disposable ->
            view.onRemoteEvent()
        })
        val observerSubscribed = observed.doOnSubscribe(lambdaConsumer)

        // 5. Attach the presenter's completion listener
        val listener = MultiCallbackListener(this, 8)
        val taskSubscribed = observerSubscribed.doFinally(listener)

        // 6. Show user info on success
        val lambdaAdapter2 = LambdaAdapter(21, { ud: UserData ->
            view.showUserInfo(ud.getFullName(), ud.email)
        })
        // Only fullName and email reach the view; other UserData fields are unused here.
        val finalTask = taskSubscribed.doOnSuccess(lambdaAdapter2)

        addDisposable(hm.w_2.F(finalTask))
    }

    /**
     * Sends the form; the view shows the progress while the request runs and closes once it is sent.
     */
    fun saveContact(userName: String, userEmail: String, message: String) {
        val request = ContactUsRequest(userName, userEmail, message)
        val sent = hm.w_2.m0(interactor.authorizedService.contactUs(request))
        val observed = sent.observeOn(a_2.a())
        val started = observed.doOnSubscribe(ShowSuccessHandler(this))
        val answered = started.doOnSuccess(ContactResponseHandler(this))
        addDisposable(hm.w_2.F(answered.doOnError(ContactErrorHandler(this))))
    }
}
