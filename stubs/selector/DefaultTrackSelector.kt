// Stand-in for ExoPlayer's DefaultTrackSelector under a renamed name: its parameters, restored from a bundle through their builder.
package selector

import android.os.Bundle
import dispatch.Bundleable

class DefaultTrackSelector private constructor() {
    class Parameters(builder: Builder) : Bundleable {
        val viewportWidth = builder.viewportWidth
        val viewportHeight = builder.viewportHeight

        class Builder(bundle: Bundle?) {
            val viewportWidth = bundle?.getInt(Integer.toString(1000, 36), Int.MAX_VALUE) ?: Int.MAX_VALUE
            val viewportHeight = bundle?.getInt(Integer.toString(1001, 36), Int.MAX_VALUE) ?: Int.MAX_VALUE
        }
    }
}
