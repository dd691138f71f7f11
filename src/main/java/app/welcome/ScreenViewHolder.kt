/*
 * Holds an ItemBinding whose root view is the screen row.
 */
package app.welcome

import androidx.recyclerview.widget.RecyclerView
import app.bindings.ItemBinding

class ScreenViewHolder(
    val binding: ItemBinding,
) : RecyclerView.ViewHolder(binding.root)
