// Stand-in for Firebase In-App Messaging's DeveloperListenerManager under a renamed name: the registered dismiss listeners and their executor.
package inapp

import java.util.concurrent.Executor

class ListenerManager(@JvmField val executor: Executor) {
    @JvmField
    val registrations: MutableMap<Any, Registration> = LinkedHashMap()

    val dismissListeners: MutableMap<Any, Registration> get() = registrations

    class Registration(@JvmField val listener: Any?)
}
