package app.resetpassword

import ui.base.BasePresenter

/**
 * The interactor is public so the action classes can reach its service.
 */
class ResetPasswordPresenter(view: ResetPasswordView, val interactor: ResetPasswordInteractor) : BasePresenter<ResetPasswordView>(view)
