// Stand-in for Firebase transport-runtime's WorkInitializer under a renamed name: the stored contexts and the scheduler that plans their uploads.
package app.transport.scheduling

import transport.SendTarget
import upload.UploadRunner

class PendingWorkScheduler(@JvmField val store: Store, @JvmField val scheduler: UploadRunner.Scheduler) {
    fun interface Store {
        fun loadContexts(): Iterable<SendTarget>
    }
}
