/*
 * Binds each image URL in items to one StoryItemView. Assigning items diffs the old list against
 * the new one and passes only the changes on to the RecyclerView.
 */
package app.peltedor.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of story images, one per image URL.
 */
class StoriesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<String> = emptyList()
        set(value) {
            // The diff must run before field is replaced, because it compares the old list (field)
            // with the new value.
            val diff = DiffUtil.calculateDiff(DiffCallback(field, value, this, 0))
            field = value
            // Dispatch after the swap, so any rebind it triggers reads the new list.
            diff.dispatchUpdatesTo(this)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(StoryItemView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as StoryItemView
        // A recycled view is cleared before the new URL is set up.
        view.clear()
        view.setupView(items[position])
    }

    override fun getItemCount() = items.size
}
