/*
 * Each call creates a new vertical LinearLayout whose END gravity aligns its children to the end
 * side.
 */
package app.product.ui

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout

internal class VerticalRootLayoutFactory(private val context: Context) : () -> Any {
    override fun invoke() = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.END
    }
}
