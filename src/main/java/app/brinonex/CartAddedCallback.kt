/*
 * Wraps a cart callback: when the action is ProductUpdated and an item is present, it tracks
 * ProductCartAdded with the item, index, owner's group, current story, layer item and the returned
 * cart, then hands the cart to the wrapped callback.
 */
package app.brinonex

import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartItem
import app.events2.PeltedorEvent2
import app.product.PeltedorLayerItem

class CartAddedCallback(
    val action: PeltedorEvent2,
    val item: STRCartItem?,
    val callback: (STRCart) -> Unit,
    val owner: PeltedorView2,
    val index: Int,
    val layerItem: PeltedorLayerItem
) : (STRCart) -> Unit {

    override fun invoke(result: STRCart) {
        if (action == PeltedorEvent2.ProductUpdated) {
            item?.let {
                owner.eventHandler.track(
                    PeltedorEvent2.ProductCartAdded,
                    it,
                    index,
                    owner.peltedorGroupItem,
                    owner.currentStory(),
                    layerItem,
                    result
                )
            }
        }

        // The wrapped callback gets every result, whether or not an event was tracked above.
        callback.invoke(result)
    }
}
