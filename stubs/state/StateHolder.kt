// Stand-in for a saved-state holder under a renamed name: its delegate saves the state.
package state

class StateHolder(@JvmField val delegate: Delegate) {
    fun interface Delegate {
        fun saveState(outState: android.os.Bundle)
    }
}
