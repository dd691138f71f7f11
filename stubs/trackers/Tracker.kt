// Stand-ins for WorkManager's ConstraintTracker and NetworkState under renamed names: the last known state of one device condition and the controllers listening to it. Nothing on this build reports device conditions, so a state is only what was last set.
package trackers

class NetworkState(
    @JvmField val isConnected: Boolean,
    @JvmField val isMetered: Boolean,
    @JvmField val isNotRoaming: Boolean
)

open class Tracker<T> {
    @JvmField val lock = Any()
    @JvmField val listeners = LinkedHashSet<Any>()
    @JvmField var state: T? = null

    open fun stopTracking() {}
}
