/*
 * Each call creates a new NestedScrollView with default settings.
 */
package app.product.ui

import android.content.Context
import androidx.core.widget.NestedScrollView

internal class ScrollViewFactory(private val context: Context) : () -> Any {
    override fun invoke() = NestedScrollView(context)
}
