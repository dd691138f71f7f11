// Stand-in for Kotlin's Unit under a renamed name: the value a request chain starts from.
package sync

object SyncState {
    @JvmField
    val DEFAULT: SyncState = this
}
