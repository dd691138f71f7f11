/*
 * Creates a plain vertical LinearLayout. Unlike IdColumnLayoutFactory, it assigns no view id.
 */
package app.peltedor.cart

import android.content.Context
import android.widget.LinearLayout

internal class ColumnLayoutFactory(private val context: Context) : (() -> LinearLayout) {
    override fun invoke(): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }
}
