/*
 * Holds the repository whose authorizedService the weight steps call; handlers reach the view
 * through presenter.view.
 */
package app.weight

import ui.base.BasePresenter

class WeightPresenter(view: WeightView, val interactor: WeightRepository) : BasePresenter<WeightView>(view)
