/*
 * An observable LoadState that starts at Default. After every assignment, even one with the same
 * value, it passes the new value to the cart view's setState.
 */
package app.peltedor.cart

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SelectedStateProperty(private val view: CartView) :
    ObservableProperty<LoadState>(LoadState.Default) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: LoadState,
        newValue: LoadState
    ) {
        view.setState(newValue)
    }
}
