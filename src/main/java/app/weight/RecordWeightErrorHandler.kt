/*
 * Error callback for recording a weight: logs the throwable and calls showWeightResult(-1) on the
 * presenter's view.
 */
package app.weight

import nq.Logger

class RecordWeightErrorHandler(val presenter: WeightPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error("recordWeight: $error")
        presenter.view.showWeightResult(-1)
    }
}
