// Stand-in for Kotlin's Unit under a renamed name: DEFAULT is Unit itself, the value a request chain starts from.
package sync

object SyncState {
    @JvmField
    val DEFAULT: Unit = Unit
}
