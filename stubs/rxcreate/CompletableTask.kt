// Stand-in for RxJava 2's CompletableCreate under a renamed name; Emitter is its CompletableEmitter.
package rxcreate

class CompletableTask private constructor() {
    interface Emitter {
        fun onError(e: Throwable)

        fun onComplete()
    }
}
