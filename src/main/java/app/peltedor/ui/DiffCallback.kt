/*
 * Gives DiffUtil the sizes of an old and a new list snapshot and decides, for each pair of
 * positions, whether the two entries are the same item and whether their contents changed. Both
 * lists are untyped and read by index.
 */
package app.peltedor.ui

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.data.managers.product.STRProductVariant

// diffMode 0 compares plain items; any other value compares product variants
internal class DiffCallback(
    val oldList: List<*>,
    val newList: List<*>,
    val adapter: RecyclerView.Adapter<*>,
    val diffMode: Int
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return when (diffMode) {
            0 -> oldList.size
            else -> oldList.size
        }
    }

    override fun getNewListSize(): Int {
        return when (diffMode) {
            0 -> newList.size
            else -> newList.size
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (diffMode) {
            // In this mode identity and content both use equals, so any pair judged to be the same
            // item is also judged unchanged.
            0 -> oldList[oldItemPosition] == newList[newItemPosition]
            else -> {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]

                oldItem == newItem
            }
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (diffMode) {
            0 -> oldList[oldItemPosition] == newList[newItemPosition]
            else -> {
                // Only value and isEnabled are compared. The nullable casts let null entries
                // through, and two nulls match, but a non-null item of another type throws
                // ClassCastException.
                val old = oldList[oldItemPosition] as STRProductVariant?
                val new = newList[newItemPosition] as STRProductVariant?

                old?.value == new?.value && old?.isEnabled == new?.isEnabled
            }
        }
    }
}
