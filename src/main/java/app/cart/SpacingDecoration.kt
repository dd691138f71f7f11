package app.cart

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(val spacing: Int, val edge: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (edge) {
            0 -> {
                // For example, with spacing 8 and edge 0, item 0 gets top 8 and bottom 8 and later
                // items get bottom 8 only, so each gap and both outer ends measure 8.
                outRect.bottom = spacing
                // Only the first item (adapter position 0) also gets spacing above.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing
                }
            }

            1 -> {
                outRect.right = spacing
                // A view with no adapter position reports -1, so it never gets the leading space.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = spacing
                }
            }

            else -> {
                outRect.right = spacing
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = spacing
                }
            }
        }
    }
}
