package app.dispatch2

import android.view.View
import android.widget.ScrollView

/**
 * Runs the action [id] picks on [target]; 15 scrolls the profile editor down to its end, where the
 * step sources are.
 */
class DelegatingRunnable(private val target: Any, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            15 -> (target as ScrollView).fullScroll(View.FOCUS_DOWN)
        }
    }
}
