package app.cart

import android.content.Context
import android.view.View
import android.widget.LinearLayout

class RowLayoutFactory(private val context: Context) : Function0<Any> {

    override fun invoke(): Any {
        return LinearLayout(context).apply {
            setId(View.generateViewId())
            // Gravity 17 is Gravity.CENTER; orientation 0 is horizontal.
            setGravity(17)
            setOrientation(0)
        }
    }
}
