// Stand-in for Firebase In-App Messaging's program-trigger holder under a renamed name: the pending trigger source.
package inappmessaging

import io.reactivex.Maybe
import triggers.TriggerEvent

class TriggerStore {
    @JvmField
    var pending: Maybe<TriggerEvent> = Maybe.empty()

    companion object {
        @JvmField
        val EMPTY = TriggerEvent("")
    }
}
