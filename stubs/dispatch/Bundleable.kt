// Stand-in for ExoPlayer's Bundleable under a renamed name; Creator restores an instance from a Bundle.
package dispatch

import android.os.Bundle

interface Bundleable {
    fun interface Creator {
        fun fromBundle(bundle: Bundle): Bundleable
    }
}

internal fun keyFor(field: Int): String = Integer.toString(field, 36)
