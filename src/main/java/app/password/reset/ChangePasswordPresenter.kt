package app.password.reset

import ui.base.BasePresenter

/**
 * Exposes interactor so the actions and handlers can reach the auth service.
 */
internal class ChangePasswordPresenter(
  view: ChangePasswordView,
  val interactor: AccountInteractor
) : BasePresenter<ChangePasswordView>(view)
