// Stand-ins for WorkManager's constraint controllers under renamed names: which work specs need a condition, and whether the condition's current value holds them back.
package controllers

import android.content.Context
import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec
import executor.TaskExecutor
import trackers.NetworkState
import trackers.Tracker

/**
 * The network controllers here test only the state's connected, roaming and metered flags, with no
 * platform-version branches such as WorkManager's validated-network check for CONNECTED on API 26
 * and up.
 */
abstract class ConstraintController<T>(@JvmField val tracker: Tracker<T>) {
    /** Told which of the matching work specs may run now. */
    interface Listener {
        fun onConstraintMet(workSpecIds: List<String>) {}

        fun onConstraintNotMet(workSpecIds: List<String>) {}
    }

    @JvmField val matchingWorkSpecIds = ArrayList<String>()
    @JvmField var currentValue: T? = null
    @JvmField var callback: Listener? = null

    abstract fun hasConstraint(workSpec: WorkSpec): Boolean

    abstract fun isConstrained(value: T): Boolean

    /** Keeps the ids of the work specs with this constraint and listens to the tracker while there are any. */
    fun replace(workSpecs: Collection<*>) {
        matchingWorkSpecIds.clear()
        workSpecs.filterIsInstance<WorkSpec>().filter(::hasConstraint).mapTo(matchingWorkSpecIds) { it.id }
        synchronized(tracker.lock) {
            if (matchingWorkSpecIds.isEmpty()) tracker.listeners.remove(this) else tracker.listeners.add(this)
            currentValue = tracker.state
        }
        updateCallback(callback, currentValue)
    }

    fun updateCallback(listener: Listener?, value: T?) {
        if (matchingWorkSpecIds.isEmpty() || listener == null) return
        if (value == null || isConstrained(value)) listener.onConstraintNotMet(matchingWorkSpecIds)
        else listener.onConstraintMet(matchingWorkSpecIds)
    }
}

/**
 * Each controller here builds a new Tracker of its own and ignores context and executor, unlike
 * WorkManager, which hands its controllers the app's shared trackers.
 */
class BatteryChargingController(context: Context, executor: TaskExecutor) : ConstraintController<Boolean>(Tracker()) {
    override fun hasConstraint(workSpec: WorkSpec) = workSpec.constraints.requiresCharging()
    override fun isConstrained(value: Boolean) = !value
}

class BatteryNotLowController(context: Context, executor: TaskExecutor) : ConstraintController<Boolean>(Tracker()) {
    override fun hasConstraint(workSpec: WorkSpec) = workSpec.constraints.requiresBatteryNotLow()
    override fun isConstrained(value: Boolean) = !value
}

class StorageNotLowController(context: Context, executor: TaskExecutor) : ConstraintController<Boolean>(Tracker()) {
    override fun hasConstraint(workSpec: WorkSpec) = workSpec.constraints.requiresStorageNotLow()
    override fun isConstrained(value: Boolean) = !value
}

class NetworkConnectedController(context: Context, executor: TaskExecutor) : ConstraintController<NetworkState>(Tracker()) {
    override fun hasConstraint(workSpec: WorkSpec) = workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
    override fun isConstrained(value: NetworkState) = !value.isConnected
}

class NetworkNotRoamingController(context: Context, executor: TaskExecutor) : ConstraintController<NetworkState>(Tracker()) {
    override fun hasConstraint(workSpec: WorkSpec) = workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING
    override fun isConstrained(value: NetworkState) = !value.isConnected || !value.isNotRoaming
}

class NetworkUnmeteredController(context: Context, executor: TaskExecutor) : ConstraintController<NetworkState>(Tracker()) {
    override fun hasConstraint(workSpec: WorkSpec) = workSpec.constraints.requiredNetworkType == NetworkType.UNMETERED
    override fun isConstrained(value: NetworkState) = !value.isConnected || value.isMetered
}

class NetworkMeteredController(context: Context, executor: TaskExecutor) : ConstraintController<NetworkState>(Tracker()) {
    override fun hasConstraint(workSpec: WorkSpec) = workSpec.constraints.requiredNetworkType == NetworkType.METERED
    override fun isConstrained(value: NetworkState) = !value.isConnected || !value.isMetered
}
