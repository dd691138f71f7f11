// Stand-in for a debounced action under a renamed name: its callback is triggered when the delay ends.
package tasks

class DelayedAction(@JvmField val callback: Callback) {
    fun interface Callback {
        fun trigger()
    }
}
