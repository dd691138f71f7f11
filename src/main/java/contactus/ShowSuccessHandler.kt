/*
 * Subscribe step of saveContact: tells the view a remote call has started.
 */
package contactus

class ShowSuccessHandler(val presenter: ContactUsPresenter) : (io.reactivex.disposables.Disposable) -> Unit {

    override fun invoke(response: io.reactivex.disposables.Disposable) {
        presenter.view.onRemoteEvent()
    }
}
