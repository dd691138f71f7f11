package app.cart

import android.content.Context
import android.view.View
import android.widget.LinearLayout

class ColumnLayoutFactory(private val context: Context) : Function0<Any> {

    override fun invoke(): Any {
        return LinearLayout(context).apply {
            setId(View.generateViewId())
            // Orientation 1 is vertical; gravity 16 centers children vertically.
            setOrientation(1)
            setGravity(16)
        }
    }
}
