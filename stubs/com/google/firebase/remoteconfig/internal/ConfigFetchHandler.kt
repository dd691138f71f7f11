// Stand-in for Firebase Remote Config's fetch handler: with no server a fetch completes with nothing new.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConfigFetchHandler internal constructor() {
    fun fetchIfCacheExpiredAndNotThrottled(minimumFetchIntervalInSeconds: Long, task: Task<*>, customHeaders: Map<String, String>?): Task<Void?> =
        Tasks.forResult(null)

    companion object {
        @JvmField
        val BACKOFF_TIME_DURATIONS_IN_MINUTES = intArrayOf(2, 4, 8, 16, 32, 64, 128, 256)
    }
}
