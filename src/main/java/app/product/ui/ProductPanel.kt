/*
 * The sheet for a product layer. It starts with the layer's first product item and tracks the
 * chosen variant. Its variant container, quantity view and close button are built lazily with this
 * panel passed in. Variant picks come back through VariantSelectionCallback, which writes
 * selectedVariant.
 */
package app.product.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.product.PeltedorProductLayerItem
import app.ui3.ProductVariantContainer
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRProductVariant

/**
 * The product sheet: the product's variants, its quantity and buy button, and a close button.
 */
internal class ProductPanel(
    context: Context,
    val config: PeltedorConfig,
    val layer: PeltedorProductLayerItem
) : FrameLayout(context) {
    /**
     * Nullable, so a layer without a product item leaves it null.
     */
    var product: STRProductItem? = layer.getFirstProductItem()
    var selectedVariant: STRProductVariant? = null
    var onBuyNowClick: (STRProductItem, Int, (Any?) -> Unit, (Any?) -> Unit) -> Unit = ProductItemLambda4

    /**
     * Lazy, so each view is built on first use, after this panel's fields are set.
     */
    val itemView by lazy { ProductVariantContainer(context, config, VariantSelectionCallback(this)) }
    val quantityView by lazy { ProductViewFactory(context, this)() }
    val closeButton by lazy { CloseButtonFactory(context, this)() }

    /** Action 1 is the close button: the sheet goes away. */
    fun performAction(action: Int) {
        // The action number is ignored: every action dismisses the sheet.
        dismiss()
    }

    /**
     * Hides the sheet first, then runs the optional after-close action, such as
     * ProductPanelDismissAction.
     */
    fun dismiss(action: (() -> Unit)? = null) {
        visibility = View.GONE
        action?.invoke()
    }
}
