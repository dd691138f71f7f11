package app.cart

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class QuantityProperty(initialValue: Int, private val owner: ProductTextBuilder) : ObservableProperty<Int>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        val intValue = newValue
        owner.getQuantityText().setText(intValue.toString())
        // For example, assigning 2 enables the button at alpha 1.0, while 0 or any negative value
        // disables it at 0.3.
        owner.getDecreaseButton().setEnabled(intValue > 0)
        owner.getDecreaseButton().setAlpha(if (intValue > 0) 1.0f else 0.3f)
    }
}
