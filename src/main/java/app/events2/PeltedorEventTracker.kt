/*
 * Forwards one stories event to the tracker object passed in, which must be a PollOptionView or
 * null. A null tracker drops the event, and any other type throws ClassCastException at the cast.
 */
package app.events2

import app.product.PeltedorLayerItem
import app.product.Story2
import app.product.StoryGroup2
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartItem
import events.EventData

/**
 * Sends one stories event through the list's tracker.
 */
object PeltedorEventTracker {
    @JvmStatic
    fun track(
        tracker: Any?,
        event: PeltedorEvent2,
        storyGroup: StoryGroup2?,
        story: Story2?,
        layerItem: PeltedorLayerItem?,
        storyComponent: StoryComponent?,
        eventData: EventData?,
        onSuccess: Function1<*, *>?,
        onFailure: Function1<*, *>?,
        onResult: Function1<*, *>?,
        cart: STRCart?,
        cartItem: STRCartItem?,
        defaults: Int,
    ) {
        (tracker as PollOptionView?)?.sendEvent(event, storyGroup, story, layerItem, storyComponent, eventData, onSuccess, onFailure, onResult, cart, cartItem)
    }
}
