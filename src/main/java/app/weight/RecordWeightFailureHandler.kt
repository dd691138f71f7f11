/*
 * Failure callback that logs the throwable and calls showWeightResult(-1) on the presenter's view.
 */
package app.weight

import nq.Logger

class RecordWeightFailureHandler(val presenter: WeightPresenter) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Logger.error("recordWeight: $p1")
        presenter.view.showWeightResult(-1)
    }
}
