/*
 * A vertical LinearLayout that keeps its own list of the ProductVariantList children it holds,
 * adding and dropping them as views are attached or removed, so setSelectionState can turn clicks
 * on or off for every list at once. It also holds the config and the variant selection callback as
 * public values.
 */
package app.ui3

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.product.ui.VariantSelectionCallback
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.managers.product.STRProductVariant

internal class ProductVariantContainer(
    context: Context,
    val config: PeltedorConfig,
    onVariantSelection: VariantSelectionCallback,
) : LinearLayout(context) {

    val onVariantSelection: (STRProductVariant) -> Unit = onVariantSelection

    private val variantViews = mutableListOf<ProductVariantList>()

    init {
        orientation = VERTICAL
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Only ProductVariantList children are tracked; any other child view is laid out but
        // ignored by setSelectionState.
        if (child is ProductVariantList) variantViews.add(child)
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        if (child is ProductVariantList) variantViews.remove(child)
    }

    /**
     * Reaches only lists still attached, because onViewRemoved drops a removed list from
     * variantViews.
     */
    fun setSelectionState(isEnabled: Boolean) {
        variantViews.forEach { variantList ->
            variantList.clickEnabled = isEnabled
        }
    }
}
