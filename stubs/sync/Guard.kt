// Stand-in for Firebase transport-runtime's SynchronizationGuard under a renamed name; Section is its CriticalSection.
package sync

class Guard private constructor() {
    fun interface Section<T> {
        fun execute(): T
    }
}
