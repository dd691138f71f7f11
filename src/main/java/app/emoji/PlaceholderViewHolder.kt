/*
 * Wraps a row inflated from adapter_reaction; attachToRoot false leaves attaching the row to the
 * RecyclerView.
 */
package app.emoji

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelmevio.us.R

class PlaceholderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.adapter_reaction,
        parent,
        /*attachToRoot=*/ false
    )
)
