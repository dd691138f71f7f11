/*
 * Failure step of saveContact: hands the error to the presenter's shared error display.
 */
package contactus

class ContactErrorHandler(val presenter: ContactUsPresenter) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        presenter.showError(error)
    }
}
