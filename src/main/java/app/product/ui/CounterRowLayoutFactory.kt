/*
 * Each call builds a new, centered horizontal row with a generated id. The row is GONE when the
 * layer hides the bottom-sheet quantity, and that flag is read only once, at creation.
 */
package app.product.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

internal class CounterRowLayoutFactory(
    private val context: Context,
    private val state: ProductItemState
) : () -> Any {
    override fun invoke() = LinearLayout(context).apply {
        id = View.generateViewId()
        gravity = Gravity.CENTER
        orientation = LinearLayout.HORIZONTAL
        visibility =
            if (state.layer.isBottomSheetQuantityVisible) View.VISIBLE else View.GONE
    }
}
