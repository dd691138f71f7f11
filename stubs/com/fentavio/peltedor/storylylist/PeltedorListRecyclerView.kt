// Stand-in for the stories SDK's story group list: holds the group items it shows, its adapter (c_2, a its items), tracker (Q0), event source (P0), the selection callback and whether the first selection was reported (W0, m0).
package com.fentavio.peltedor.storylylist

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class PeltedorListRecyclerView(context: Context) : RecyclerView(context) {
    private var items: List<Any?> = emptyList()

    @JvmField var Q0: Any? = null
    @JvmField var P0: Any? = null
    @JvmField var W0: Boolean = false

    var onPeltedorGroupSelected: Function2<Any?, Int, Unit>? = null

    @Suppress("UNCHECKED_CAST")
    @JvmName("getOnPeltedorGroupSelected\$peltedor_release")
    fun <T> selectionCallback(): Function2<T, Int, Unit>? = onPeltedorGroupSelected as Function2<T, Int, Unit>?

    fun setItems(items: List<*>) {
        this.items = items.toList()
    }

    fun storyGroupItems(): List<Any?> = items

    fun m0() {}

    inner class c_2<T> {
        @Suppress("UNCHECKED_CAST")
        fun a(): List<T> = items as List<T>
    }
}
