// Stand-in for AndroidX Lifecycle's SavedStateHandle under its obfuscated name: its saved-state provider writes the handle's keys and values into a Bundle.
package androidx.lifecycle

import android.os.Bundle
import android.os.Parcelable

class x_2(private val handle: SavedStateHandle) {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(state: x_2): Bundle {
            val keys = ArrayList<Any?>()
            val values = ArrayList<Any?>()
            for (key in state.handle.keys()) {
                keys.add(key)
                values.add(state.handle.get<Any?>(key))
            }
            return Bundle().apply {
                putParcelableArrayList("keys", keys as ArrayList<Parcelable>)
                putParcelableArrayList("values", values as ArrayList<Parcelable>)
            }
        }
    }
}
