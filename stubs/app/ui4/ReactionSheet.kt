// Stand-in for the stories SDK's reaction bottom sheet: its root and content views, the drawing canvas's gesture handling, and closing it.
package app.ui4

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.brinonex.ActionManager

class ReactionSheet(context: Context) {
    @JvmField var actionManager: ActionManager? = null

    val sheetRoot: FrameLayout = FrameLayout(context)
    private val sheetContent: View = View(context).also { sheetRoot.addView(it) }

    var isClosed = false
        private set

    fun getView(): View = sheetRoot

    fun getSheetContent(): View = sheetContent

    fun closeSheet() {
        isClosed = true
        sheetRoot.visibility = View.GONE
    }
}
