/*
 * Ignores its argument and tells the presenter's view to show loading.
 */
package app.editgroup

import hp.d0_2

class OnStartUploading(private val presenter: GroupEditPresenter) :
    (d0_2) -> Unit {
    override fun invoke(it: d0_2) { presenter.view.showLoading() }
}
