/*
 * Each call returns a new vertical LinearLayout with default gravity.
 */
package app.peltedor.cart

import android.content.Context
import android.widget.LinearLayout

class ColumnLayoutFactory2(private val context: Context) : () -> Any {
    override fun invoke() = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }
}
