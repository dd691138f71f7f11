package app.cart

import android.content.Context
import android.view.View

class PlainViewFactory(private val context: Context) : Function0<Any> {

    /**
     * Returns a bare View with no setup beyond the context.
     */
    override fun invoke(): Any {
        return View(context)
    }
}
