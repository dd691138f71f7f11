package app.cart

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class FrameLayoutFactory(private val context: Context) : Function0<Any> {

    override fun invoke(): Any {
        return FrameLayout(context).apply {
            // Each call gets a new id from generateViewId.
            setId(View.generateViewId())
        }
    }
}
