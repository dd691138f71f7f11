// Stand-in for ExoPlayer's Bundleable under its obfuscated name; a_2 is its Creator (d restores an instance from a Bundle).
package e6

import android.os.Bundle

interface b_2 {
    interface a_2 {
        fun d(bundle: Bundle): b_2
    }
}

internal fun ratingKey(field: Int): String = Integer.toString(field, 36)
