package pelmevio.screens.confirmation

import ui.base.BasePresenter

/**
 * Presenter for the email confirmation screen.
 */
class EmailConfirmationPresenter(
    view: EmailConfirmationView,
    val interactor: EmailConfirmationInteractor
) : BasePresenter<EmailConfirmationView>(view)
