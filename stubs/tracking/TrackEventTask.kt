// Stand-in for the stories SDK's event tracking coroutine under a renamed name: hands the event to the tracker; it never suspends.
package tracking

import events.TrackedEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class TrackEventTask(
    private val event: TrackedEvent,
    private val owner: EventTracker,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        owner.track(event)
        return Unit
    }
}
