// Stand-in for the stories SDK's story group list: holds the group items it shows.
package com.fentavio.peltedor.storylylist

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class PeltedorListRecyclerView(context: Context) : RecyclerView(context) {
    private var items: List<Any?> = emptyList()

    fun setItems(items: List<*>) {
        this.items = items.toList()
    }

    fun storyGroupItems(): List<Any?> = items
}
