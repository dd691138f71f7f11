// Stand-in for Firebase transport-runtime's SynchronizationGuard.CriticalSection under a renamed name.
package app.tasks

interface Work {
    fun execute(): Any?
}
