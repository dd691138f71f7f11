package contactus

class ShowSuccessHandler(val presenter: ContactUsPresenter) : (tm.b_2) -> Unit {

    /**
     * The argument is ignored; this only signals the view through onRemoteEvent.
     */
    override fun invoke(response: tm.b_2) {
        presenter.view.onRemoteEvent()
    }
}
