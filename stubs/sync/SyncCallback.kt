// Stand-in for RxJava 2's SingleOnSubscribe under a renamed name: asked for its value with an emitter.
package sync

interface SyncCallback {
    fun onSyncRequested(emitter: io.reactivex.SingleEmitter<Int>)
}
