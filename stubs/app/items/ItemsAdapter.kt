// Stand-in for a stories SDK list adapter: its current items and the item click callback.
package app.items

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemsAdapter : RecyclerView.Adapter<ItemsAdapter.ItemViewHolder>() {
    private var items: List<Any?> = emptyList()

    var onItemClick: (Any?) -> Unit = {}

    fun currentItems(): List<Any?> = items

    fun setItems(items: List<Any?>) {
        this.items = items
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = ItemViewHolder(View(parent.context))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {}
}
