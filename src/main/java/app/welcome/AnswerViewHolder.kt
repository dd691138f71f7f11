/*
 * Holds an ExpandableBinding whose container view is the answer row.
 */
package app.welcome

import androidx.recyclerview.widget.RecyclerView
import bindings.ExpandableBinding

class AnswerViewHolder(
    val binding: ExpandableBinding,
) : RecyclerView.ViewHolder(binding.container)
