/*
 * Creates a horizontal LinearLayout with a generated id whose children are centred vertically, for
 * laying items side by side.
 */
package app.peltedor.cart

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

internal class RowLayoutFactory(private val context: Context) : (() -> LinearLayout) {
    override fun invoke(): LinearLayout = LinearLayout(context).apply {
        id = View.generateViewId()
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
}
