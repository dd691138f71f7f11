// Stand-in for Firebase transport-runtime's SynchronizationGuard under a renamed name; ContentListener is its CriticalSection.
package transport

class TransactionGuard private constructor() {
    fun interface ContentListener {
        fun execute(): Any?
    }
}
