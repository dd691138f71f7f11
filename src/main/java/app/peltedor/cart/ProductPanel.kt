package app.peltedor.cart

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * The sheet shown after a product was added; its button closes it.
 */
class ProductPanel(context: Context) : FrameLayout(context) {
    fun dismiss() {
        visibility = View.GONE
    }
}
