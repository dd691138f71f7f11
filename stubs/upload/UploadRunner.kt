// Stand-in for Firebase transport-runtime's Uploader under a renamed name: its scheduler plans the next upload attempt of a context.
package upload

import transport.SendTarget

class UploadRunner(@JvmField val scheduler: Scheduler) {
    fun interface Scheduler {
        fun schedule(target: SendTarget, attempt: Int)
    }
}
