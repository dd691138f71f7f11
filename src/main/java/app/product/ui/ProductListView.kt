package app.product.ui

import android.content.Context
import android.widget.LinearLayout

/**
 * The product list of a story's product sheet: which page of it is shown.
 */
class ProductListView(context: Context) : LinearLayout(context) {
    var selectedItem: Int = 0
        private set

    @JvmField
    var behavior: com.google.android.material.bottomsheet.BottomSheetBehavior<android.widget.FrameLayout>? = null

    fun selectItem(index: Int) {
        selectedItem = index
    }
}
