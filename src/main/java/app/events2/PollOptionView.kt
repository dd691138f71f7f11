/*
 * Wraps the stories tracker and passes each event on with the JSON of its payload. The story, cart
 * and callback arguments match the call that PeltedorEventTracker makes.
 */
package app.events2

import app.product.PeltedorLayerItem
import app.product.Story2
import app.product.StoryGroup2
import com.fentavio.peltedor.PeltedorTracker
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartItem
import events.EventData

/**
 * Hands the stories' events to the tracker with their payload.
 */
class PollOptionView(val tracker: PeltedorTracker) {
    fun sendEvent(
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
    ) {
        // A null eventData sends the event with a null payload.
        tracker.sendEvent(event, eventData?.json)
    }
}
