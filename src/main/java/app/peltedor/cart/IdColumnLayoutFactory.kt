/*
 * Creates a vertical LinearLayout with a newly generated view id, so each call gives a distinct
 * id.
 */
package app.peltedor.cart

import android.content.Context
import android.view.View
import android.widget.LinearLayout

internal class IdColumnLayoutFactory(private val context: Context) : (() -> LinearLayout) {
    override fun invoke(): LinearLayout = LinearLayout(context).apply {
        id = View.generateViewId()
        orientation = LinearLayout.VERTICAL
    }
}
