/*
 * Re-renders the owner's story group view on every assignment of the item property, passing the
 * converted item.
 */
package app.ui2

import app.product.StoryGroup2 as PeltedorGroupItem
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class PeltedorGroupItemDelegate(private val owner: PeltedorGroupView) :
    ObservableProperty<PeltedorGroupItem?>(null) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: PeltedorGroupItem?,
        newValue: PeltedorGroupItem?
    ) {
        // Reads the item back through owner, which already holds newValue by the time afterChange
        // runs.
        owner.storyGroupView?.populateView(owner.peltedorGroupItem?.toStoryGroup())
    }
}
