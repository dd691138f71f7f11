/*
 * Builds a plain FrameLayout filled with a fixed solid background color; no size or layout params
 * are set here.
 */
package app.product.ui

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout

internal class DividerViewFactory(private val context: Context) : () -> Any {
    override fun invoke() = FrameLayout(context).apply {
        setBackgroundColor(Color.parseColor("#EEEEEE"))
    }
}
