/*
 * Presenter for the shop screen; it keeps the view and exposes the user preferences that
 * ShopFragment reads on each resume.
 */
package shop

import app.groups.AuthorizedServiceHolder
import app.user.prefs.UserPrefs
import ui.base.BasePresenter

class ShopPresenter(
    view: ShopView,
    preferenceData: UserPrefs,
    groupsInteractor: AuthorizedServiceHolder
) : BasePresenter<ShopView>(view) {

    val preferenceData: UserPrefs = preferenceData

    override fun reset() {
        super.reset()
    }
}
