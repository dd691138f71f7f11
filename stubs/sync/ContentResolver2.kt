// Stand-in for Firebase transport-runtime's SynchronizationGuard under a renamed name; ContentListener is its CriticalSection.
package sync

class ContentResolver2 private constructor() {
    fun interface ContentListener {
        fun execute(): Any?
    }
}
