/*
 * Ignores its argument and tells the presenter's view to show loading.
 */
package app.editgroup

import hk.r_2

class OnStartLoading(private val presenter: GroupEditPresenter) :
    (r_2) -> Unit {
    override fun invoke(it: r_2) { presenter.view.showLoading() }
}
