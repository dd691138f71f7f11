// Stand-in for a stories SDK list adapter: its items and the item click callback.
package app.tasks

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class TaskAdapter : RecyclerView.Adapter<TaskAdapter.TaskHolder>() {
    var items: List<Any?> = emptyList()
    var onItemClick: ((Any?) -> Unit)? = null

    class TaskHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHolder = TaskHolder(View(parent.context))

    override fun onBindViewHolder(holder: TaskHolder, position: Int) {}
}
