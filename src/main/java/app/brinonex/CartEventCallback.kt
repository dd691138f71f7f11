/*
 * Wraps a cart event callback: for a ProductUpdated action with a non-null item it tracks
 * ProductCartAddFailed, passing the owner's current cart rather than the result, then always
 * forwards the result to the wrapped callback.
 */
package app.brinonex

import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import com.fentavio.peltedor.data.managers.product.STRCartItem
import app.events2.PeltedorEvent2
import app.product.PeltedorLayerItem

class CartEventCallback(val action: PeltedorEvent2,
                        val item: STRCartItem?,
                        val callback: (STRCartEventResult) -> Unit,
                        val owner: PeltedorView2,
                        val index: Int,
                        val layerItem: PeltedorLayerItem
) : (STRCartEventResult) -> Unit {

    override fun invoke(result: STRCartEventResult) {
        if (action == PeltedorEvent2.ProductUpdated) {
            item?.let { owner.eventHandler.track(PeltedorEvent2.ProductCartAddFailed, it, index, owner.peltedorGroupItem, owner.currentStory(), layerItem, owner.cart) }
        }

        callback.invoke(result)
    }
}
