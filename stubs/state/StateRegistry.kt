// Stand-in for AndroidX SavedState's SavedStateRegistry under a renamed name: its provider is the real SavedStateProvider.
package state

import androidx.savedstate.SavedStateRegistry

object StateRegistry {
    interface StateProvider : SavedStateRegistry.SavedStateProvider
}
