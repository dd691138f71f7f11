/*
 * Stores the variant picked in the variant container as the panel's selected variant.
 */
package app.product.ui

import com.fentavio.peltedor.data.managers.product.STRProductVariant

internal class VariantSelectionCallback(private val productPanel: ProductPanel) : (STRProductVariant) -> Unit {
    override fun invoke(variant: STRProductVariant) {
        productPanel.selectedVariant = variant
    }
}
