/*
 * Looks up the card, image and text views of a layout_item_shop row once, when the holder is
 * created, so each bind reuses them instead of searching the view tree.
 */
package ui.shop

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevio.us.R

class ShopItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    val cardView: CardView = view.findViewById(R.id.cvShopItems)
    val imageView: ImageView = view.findViewById(R.id.ivContent)
    val textView: TextView = view.findViewById(R.id.tvContent)
}
