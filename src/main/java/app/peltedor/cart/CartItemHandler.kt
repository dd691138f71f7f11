/*
 * Matches a four-argument function type over a cart item, an int id and two callbacks; calling it
 * does nothing.
 */
package app.peltedor.cart

import com.fentavio.peltedor.data.managers.product.STRCartItem

object CartItemHandler : (STRCartItem, Int, (Nothing) -> Any?, (Nothing) -> Any?) -> Unit {
    override fun invoke(
        item: STRCartItem,
        itemId: Int,
        onFailure: (Nothing) -> Any?,
        onSuccess: (Nothing) -> Any?,
    ) {
    }
}
