// Stand-in for ExoPlayer's MediaItem under a renamed name: its clipping configuration builder and the clipping properties built from it.
package app.dispatch

import dispatch.Bundleable

class MediaItem private constructor() {
    class ClippingConfiguration private constructor() {
        class Builder {
            var startPositionMs = 0L
            var endPositionMs = Long.MIN_VALUE
            var relativeToLiveWindow = false
            var relativeToDefaultPosition = false
            var startsAtKeyFrame = false
        }
    }

    class ClippingProperties(builder: ClippingConfiguration.Builder) : Bundleable {
        val startPositionMs = builder.startPositionMs
        val endPositionMs = builder.endPositionMs
        val relativeToLiveWindow = builder.relativeToLiveWindow
        val relativeToDefaultPosition = builder.relativeToDefaultPosition
        val startsAtKeyFrame = builder.startsAtKeyFrame
    }
}
