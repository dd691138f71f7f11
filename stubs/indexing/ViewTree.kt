// Stand-in for the Facebook SDK's view hierarchy helpers under a renamed name: a view's clickable children and its text.
package indexing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

object ViewTree {
    @JvmStatic
    fun childrenOf(view: View): ArrayList<View> {
        val out = ArrayList<View>()
        if (view is ViewGroup) for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child.isClickable) out.add(child)
            out.addAll(childrenOf(child))
        }
        return out
    }

    @JvmStatic
    fun textOf(view: View): String = (view as? TextView)?.text?.toString().orEmpty()
}
