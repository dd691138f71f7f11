/*
 * Forwards a layer item and its index to the owner's handleLayerAction, always with null as the
 * third argument.
 */
package app.brinonex

import app.product.PeltedorLayerItem

class LayerItemCallback(val owner: PeltedorView2) :
    (PeltedorLayerItem, String?) -> Unit {
    override fun invoke(value: PeltedorLayerItem, index: String?) {
        owner.handleLayerAction(value, index, null)
    }
}
