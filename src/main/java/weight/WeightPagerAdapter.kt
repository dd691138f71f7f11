/*
 * Supplies one page per drawable id, each a full-size ImageView built in code without a layout
 * file. Positions map straight to list indices, so the page count is the list size.
 */
package weight

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.cart.ClickHandler2

/**
 * Pages of images (drawable ids); a tap on any page runs onItemClick.
 */
class WeightPagerAdapter(
    private val images: List<Int>,
    val onItemClick: () -> Unit
) : RecyclerView.Adapter<WeightPagerAdapter.PageHolder>() {

    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(
        ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            /**
             * CENTER_INSIDE shrinks a large picture to fit the page but never enlarges a small
             * one.
             */
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
    )

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.image.setImageResource(images[position])
        // The listener is set on every bind because a holder is reused for other positions.
        holder.image.setOnClickListener(ClickHandler2(this, 18))
    }

    override fun getItemCount() = images.size
}
