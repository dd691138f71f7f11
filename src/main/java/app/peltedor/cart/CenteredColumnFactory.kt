/*
 * Each call returns a new vertical LinearLayout that centers its children on both axes.
 */
package app.peltedor.cart

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout

class CenteredColumnFactory(private val context: Context) : () -> Any {
    override fun invoke() = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
    }
}
