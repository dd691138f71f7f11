/*
 * Shows each name in mList as one inflated TextView row. A tap goes through ItemClickListener with
 * the row's position.
 */
package app.steps

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevio.us.R

/**
 * The activities to pick from in AddActivityDialog; a tap hands the activity's name on.
 */
class ActivityListAdapter(
    @JvmField val mList: List<String>,
    @JvmField val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<ActivityListAdapter.ActivityHolder>() {

    class ActivityHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    /**
     * The item layout's root must be a TextView, or this cast throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ActivityHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_add_activity, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: ActivityHolder, position: Int) {
        holder.name.text = mList[position]
        /**
         * A new listener is set on every bind, so a recycled row reports the position it now
         * shows.
         */
        holder.name.setOnClickListener(ItemClickListener(this, position))
    }

    override fun getItemCount() = mList.size
}
