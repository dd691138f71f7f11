/*
 * Shows one image for each drawable resource id in imageResources, and uses PlaceholderViewHolder
 * for every row.
 */
package app.emoji

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevio.us.R

class ImageListAdapter(
    val imageResources: IntArray,
    @JvmField val onItemSelected: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return imageResources.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlaceholderViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageView = holder.itemView.findViewById<ImageView>(R.id.imageIV)
        imageView.setImageResource(imageResources[position])
        // Each bind sets a new EmojiClickListener holding this view, this adapter and the
        // position, so a recycled view never keeps an earlier row's listener.
        imageView.setOnClickListener(EmojiClickListener(imageView, this, position))
    }
}
