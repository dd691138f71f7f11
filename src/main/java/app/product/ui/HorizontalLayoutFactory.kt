/*
 * Each call creates a new, bare horizontal LinearLayout with no other attributes set.
 */
package app.product.ui

import android.content.Context
import android.widget.LinearLayout

internal class HorizontalLayoutFactory(private val context: Context) : () -> Any {
    override fun invoke() = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }
}
