// Stand-in for Firebase transport-runtime's SynchronizationGuard under a renamed name; CriticalSection runs under the store's lock.
package sync

class StoreGuard private constructor() {
    fun interface CriticalSection {
        fun execute(): Any?
    }
}
