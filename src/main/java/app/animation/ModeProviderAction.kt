/*
 * In mode 0, marks the binding finished, runs its finish callback and returns Unit. Any other mode
 * returns the LayoutInflater from the header's context.
 */
package app.animation

import android.view.LayoutInflater
import com.pelmevio.views.ExpandableViewHeader

class ModeProviderAction(val holder: Any, val mode: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (mode) {
            0 ->  (holder as CreateGroupBinding).run {
                // The flag is set before the callback runs, so the callback already sees it as
                // finished.
                isFinished = true
                finishCallback().invoke()
                Unit
            }
            else -> (holder as ExpandableViewHeader).context.getSystemService("layout_inflater") as LayoutInflater
        }
    }
}
