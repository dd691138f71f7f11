/*
 * Shows the cart as a vertical list that owns its CartAdapter and does not take part in nested
 * scrolling. setup hands the adapter a mutable copy of the items, and onUpdateCart is passed
 * straight through to the adapter, so either can be set in any order after construction.
 */
package app.cart

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.managers.product.STRCartItem
import display.ScreenUtils

internal class CartRecyclerView(
    context: Context,
    config: PeltedorConfig
) : RecyclerView(context, null, 0) {

    private val cartAdapter = CartAdapter(config)
    
    /**
     * Runs once at construction. As a spacing example, a screen 1920 px tall gives 1920 × 0.01875
     * = 36 px between items, with an edge of 0.
     */
    init {
        setLayoutManager(LinearLayoutManager(context, VERTICAL, false))
        adapter = cartAdapter
        isNestedScrollingEnabled = false
        // Item spacing is a fraction of the screen height
        addItemDecoration(
            SpacingDecoration(
                spacing = (ScreenUtils.getScreenSize().height() * 0.01875).toInt(),
                edge = 0,
            )
        )
    }

    internal var onUpdateCart: ((STRCartItem, Int, () -> Unit) -> Unit)?
    = null
        set(value) {
            field = value
            // The adapter is replaced on every assignment, including with null.
            cartAdapter.onUpdateCart = field
        }

    fun setup(items: List<STRCartItem>) {
        cartAdapter.items = items.toMutableList()
    }
}
