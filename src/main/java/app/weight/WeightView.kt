/*
 * Screen contract for weight results; every weight handler here calls showWeightResult with -1.
 */
package app.weight

import app.callbacks2.BaseView

interface WeightView : BaseView {
    fun showWeightResult(recordId: Int)

}
