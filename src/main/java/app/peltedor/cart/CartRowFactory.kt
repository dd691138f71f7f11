/*
 * Creates a centered horizontal row whose taps go to ClickHandler2 with the cart view and 2.
 */
package app.peltedor.cart

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.cart.ClickHandler2

class CartRowFactory(val mContext: Context, val widget: CartView) : () -> LinearLayout {

    override fun invoke(): LinearLayout {
        return LinearLayout(mContext).apply {
            // Each call generates a new id, so two rows never share one.
            id = View.generateViewId()
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            setOnClickListener(ClickHandler2(widget, 2))
        }
    }
}
