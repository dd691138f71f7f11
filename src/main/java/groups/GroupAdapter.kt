/*
 * Displays the groups list as cards in a RecyclerView: onCreateViewHolder inflates one card
 * binding per holder, and onBindViewHolder passes each item, the loader and the click callback to
 * GroupViewHolder.bind.
 */
package groups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bindings.GroupNewBinding
import app.image.ImageLoader
import com.pelmevio.remote.model.common.GroupData

class GroupAdapter(
    private val imageLoader: ImageLoader,
    private val onGroupSelected: (GroupData) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val groups: ArrayList<GroupData> = ArrayList()
    override fun getItemCount(): Int = groups.size

    /**
     * Always passes false for isGroupSelected, so every card gets the unselected background.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GroupViewHolder).bind(
            imageLoader, groups[position], onGroupSelected, position, false
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = GroupViewHolder(
        GroupNewBinding.inflate(LayoutInflater.from(parent.context), parent)
    )
}
