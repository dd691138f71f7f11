// Stand-in for Firebase In-App Messaging's DeveloperListenerManager under a renamed name: the registered listeners and their executor.
package inappmessaging

import java.util.concurrent.Executor

class ListenerManager(@JvmField val executor: Executor) {
    @JvmField
    val listeners: MutableMap<Any, ListenerHolder> = LinkedHashMap()

    class ListenerHolder(@JvmField val listener: Any?)
}
