/*
 * Each call creates a new LinearLayout with vertical orientation and no other attributes.
 */
package app.product.ui

import android.content.Context
import android.widget.LinearLayout

internal class VerticalLayoutFactory(private val context: Context) : () -> Any {
    override fun invoke() = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }
}
