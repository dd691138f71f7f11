// Stand-in for Kotlin's Unit under a renamed name: the value a request chain starts from.
package model

object SyncState {
    @JvmField
    val initial: SyncState = this
}
