/*
 * The mode picks the action. Modes 0 and 1 present the second value on a CreateGroupBinding, as a
 * ScreenState or a TextLayerView. Any other mode navigates to the product with null extras.
 */
package app.animation

import app.product.PeltedorLayerItem

class ModeInvokeAction(private val mode: Int, private val first: Any, private val second: Any) :
    Function0<Unit> {

    override fun invoke() {
        when (mode) {
            0 -> (first as CreateGroupBinding).present(second as ScreenState)
            1 -> (first as CreateGroupBinding).present(second as TextLayerView)
            else -> PeltedorNavigation.ProductNavigation.navigate(
                first as DeviceType,
                second as PeltedorLayerItem,
                null,
                null
            )
        }
    }
}
