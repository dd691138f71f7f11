/*
 * Keeps the cart on show, a lazily built item list and summary, and the number of the page shown.
 * Both views come from their factories on first use, with this host passed in. showPage, select
 * and updateState all only record the page number.
 */
package app.peltedor.cart

import android.content.Context
import android.widget.FrameLayout
import app.product.PeltedorProductLayerItem
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import com.fentavio.peltedor.data.managers.product.STRCartItem

/**
 * The cart sheet: the cart's item list and its summary, one page shown at a time.
 */
class StoryCartHost internal constructor(
    context: Context,
    val config: PeltedorConfig,
    internal val product: PeltedorProductLayerItem?,
    var cart: STRCart
) : FrameLayout(context) {
    /**
     * Defaults to CartItemHandler. It takes a cart item, an Int, and two callbacks: one for the
     * new cart on success and one for the failure result.
     */
    var onUpdateCart: ((STRCartItem, Int, (STRCart) -> Unit, (STRCartEventResult) -> Unit) -> Unit)? = CartItemHandler

    var currentPage: Int = 0
        private set

    /**
     * Lazy, so the factory runs on first access and gets a host whose fields are already set.
     */
    private val cartView by lazy { CartViewFactory(context, this)() }
    private val itemListView by lazy { CartUpdateViewFactory(context, this)() }

    fun cartViewOf() = cartView

    internal fun itemListViewOf() = itemListView

    /**
     * Only stores the number; nothing here checks its range.
     */
    fun showPage(page: Int) {
        currentPage = page
    }

    fun select(page: Int) = showPage(page)

    fun updateState(page: Int) = showPage(page)
}
