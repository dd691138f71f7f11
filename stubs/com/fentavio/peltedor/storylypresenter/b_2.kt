// Stand-in for the stories SDK's group pager under its obfuscated name: the list of group views and
// the selected one.
package com.fentavio.peltedor.storylypresenter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.brinonex.PeltedorView2
import reflection.PropertyRef

class b_2(context: Context) : RecyclerView(context) {
    private var groupItems: List<Any?> = emptyList()

    /** The index of the selected group. */
    fun getSelectedPeltedorGroupIndex(): Int = (layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)
        ?.findFirstVisibleItemPosition()?.coerceAtLeast(0) ?: 0

    /** The group view at index, or null. */
    fun m0(index: Int): PeltedorView2? = findViewHolderForAdapterPosition(index)?.itemView as? PeltedorView2

    /** Scrolls back to the selected group so that it fills the pager. */
    fun o0() {
        scrollToPosition(getSelectedPeltedorGroupIndex())
    }

    fun setPeltedorGroupItems(items: List<*>) {
        groupItems = items.toList()
    }

    companion object {
        @JvmField
        val i1: Array<PropertyRef<Any>> = arrayOf(PropertyRef("peltedorGroupItems"))
    }
}
