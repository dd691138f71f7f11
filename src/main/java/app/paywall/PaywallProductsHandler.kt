package app.paywall

import app.groupinvite.GroupDataRepository

/**
 * Products of the paywall asked for after joining by invite: loaded or not, the invitation goes on
 * to its screen.
 */
class PaywallProductsHandler(private val presenter: GroupDataRepository) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        presenter.view.hideProgress()
    }
}
