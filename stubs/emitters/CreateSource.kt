// Stand-in for RxJava 2's SingleCreate under a renamed name; Emitter holds the current disposable and the downstream observer.
package emitters

import java.util.concurrent.atomic.AtomicReference

class CreateSource private constructor() {
    open class Emitter(@JvmField val downstream: io.reactivex.SingleObserver<Any?>) : AtomicReference<Any?>(), reactive.ResultEmitter {
        var finished = false
            private set

        fun finish() {
            finished = true
        }
    }
}
