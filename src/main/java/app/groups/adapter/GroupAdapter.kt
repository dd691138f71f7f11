/*
 * Shows a fixed list of groups and marks the one equal to currentGroup as selected.
 * onCreateViewHolder wraps an inflated GroupNewBinding in a GroupViewHolder, and onBindViewHolder
 * hands the image loader, group, click callback and position to that holder's bind.
 */
package app.groups.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bindings.GroupNewBinding
import app.image.ImageLoader
import com.pelmevio.remote.model.common.GroupData
import groups.GroupViewHolder

class GroupAdapter(
    private val imageLoader: ImageLoader,
    private val groups: List<GroupData>,
    private val onItemClick: (GroupData) -> Unit,
    private val currentGroup: GroupData?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = groups.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val groupHolder = holder as GroupViewHolder
        val group = groups[position]
        // Selection is decided by equality with currentGroup, so a null currentGroup selects no
        // row.
        groupHolder.bind(
            imageLoader,
            group,
            onItemClick,
            position,
            isGroupSelected = group == currentGroup
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        GroupViewHolder(GroupNewBinding.inflate(LayoutInflater.from(parent.context), parent))
}
