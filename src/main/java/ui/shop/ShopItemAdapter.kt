/*
 * Binds ShopItem entries to card rows. Each row shows the item's image through imageLoader when it
 * has one and hides the image otherwise, and its card gets a click listener only for a valid link.
 * items starts empty and is only read here.
 */
package ui.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.LinkClickListener
import app.image.ImageLoader
import app.ui.util.hide
import app.ui.util.show
import com.pelmevio.remote.model.common.ShopItem
import com.pelmevio.us.R

internal class ShopItemAdapter(
    val imageLoader: ImageLoader,
    val onItemSelected: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<ShopItem> = arrayListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_shop, parent, false)
        return ShopItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ShopItemViewHolder
        val item = items[position]
        val listener = onItemSelected
        val imageUrl: String? = item.image
        val imageView = holder.imageView

        if (imageUrl != null) {
            imageView.show()
            imageLoader.loadUrlCached(imageView.context, imageUrl, imageView)
        } else {
            // This branch matters for recycled rows: without hide, a row reused from an item that
            // had an image would leave that view as it was.
            imageView.hide()
        }
        val link = item.link
        // The link must be non-blank and pass URLUtil.isValidUrl, which also keeps the !! below
        // from failing; a blank link, for example, gets no listener.
        if (link.isNullOrBlank().not() && URLUtil.isValidUrl(link)) {
            holder.cardView.setOnClickListener(LinkClickListener(listener, link!!))
        } else {
            // Clearing the listener keeps a recycled card from holding an earlier item's link
            // listener.
            holder.cardView.setOnClickListener(null)
        }
    }
}
