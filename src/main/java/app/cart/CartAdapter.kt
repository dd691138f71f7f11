/*
 * Shows cart lines in a RecyclerView, one ProductTextBuilder row per line. Assigning items diffs
 * the new list against the old one and updates only the rows that changed.
 */
package app.cart

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.managers.product.STRCartItem

/**
 * One row per cart line; a new list is diffed against the shown one.
 */
internal class CartAdapter(private val config: PeltedorConfig) : RecyclerView.Adapter<CartAdapter.ItemHolder>() {

    var items: List<STRCartItem?> = emptyList()
        set(value) {
            // The diff is computed while field still holds the old list. field is set before
            // dispatch so the update callbacks see the new size and items.
            val diff = DiffUtil.calculateDiff(CartDiffCallback(field, value, this))
            field = value
            diff.dispatchUpdatesTo(this)
        }

    var onUpdateCart: ((STRCartItem, Int, () -> Unit) -> Unit)? = null

    class ItemHolder(val row: ProductTextBuilder) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(ProductTextBuilder(parent.context, config))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        /**
         * The handler is copied at bind time, so a later change reaches a row only when it is
         * bound again.
         */
        holder.row.onUpdateCart = onUpdateCart
        holder.row.cartItem = items[position]
    }

    override fun getItemCount() = items.size
}
