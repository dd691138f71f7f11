/*
 * Each call returns a new FrameLayout filled with a fixed background color parsed from hex.
 */
package app.peltedor.cart

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout

class GrayFrameFactory(private val context: Context) : () -> Any {
    override fun invoke() = FrameLayout(context).apply {
        setBackgroundColor(Color.parseColor("#EEEEEE"))
    }
}
