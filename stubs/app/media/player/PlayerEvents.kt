// Stand-in for ExoPlayer's Player.Listener under a renamed name: the two events the merged dispatcher sends.
package app.media.player

import app.media.audio.PlaybackAttributes

class PlayerEvents private constructor() {
    interface Listener {
        fun onPlaybackAttributesChanged(attributes: PlaybackAttributes)

        fun onValueChanged(value: Any?)
    }
}
