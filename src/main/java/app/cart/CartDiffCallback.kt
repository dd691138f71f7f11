/*
 * Tells DiffUtil how two cart snapshots differ: rows match when the cart entries are equal, and a
 * matched row is unchanged only when its product content, quantity, total and previous total all
 * agree.
 */
package app.cart

import androidx.recyclerview.widget.DiffUtil
import com.fentavio.peltedor.data.managers.product.STRCartItem

internal class CartDiffCallback(
    private val oldItems: List<STRCartItem?>,
    private val newItems: List<STRCartItem?>,
    private val adapter: CartAdapter
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        val oldElement = oldItems[oldItemPosition]
        val newElement = newItems[newItemPosition]

        // Any null entry, or a null product in the old entry, counts as changed, so such rows are
        // always rebound; isContentSame is only reached with a non-null old product.
        return oldElement?.item != null &&
                oldElement.item?.isContentSame(newElement?.item) == true &&
                newElement != null &&
                oldElement.quantity == newElement.quantity &&
                oldElement.totalPrice == newElement.totalPrice &&
                oldElement.oldTotalPrice == newElement.oldTotalPrice
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // This is plain equals, so two null slots count as the same item.
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
