package contactus

import retrofit2.HttpException
import retrofit2.Response

class ContactResponseHandler(val presenter: ContactUsPresenter) : (Response<*>) -> Unit {

    /**
     * A successful status shows the sent state; an error status goes to the shared error display.
     */
    override fun invoke(response: Response<*>) {
        if (response.isSuccessful) presenter.view.showContactSent() else presenter.showError(HttpException(response))
    }
}
