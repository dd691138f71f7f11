package contactus

import retrofit2.Response

class ContactResponseHandler(val presenter: ContactUsPresenter) : (Response<*>) -> Unit {

    /**
     * The response is not inspected, so every call here shows the sent state.
     */
    override fun invoke(response: Response<*>) {
        presenter.view.showContactSent()
    }
}
