/*
 * Each call builds a new, centered horizontal LinearLayout with a generated view id. Its clicks go
 * to a ViewClickListener created from the item state and the value 3.
 */
package app.product.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.peltedor.cart.ViewClickListener

internal class ClickableRowLayoutFactory(
    private val context: Context,
    private val state: ProductItemState
) : () -> Any {
    override fun invoke() = LinearLayout(context).apply {
        id = View.generateViewId()
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        setOnClickListener(ViewClickListener(state, 3))
    }
}
