// Stand-in for ExoPlayer's Player.Listener under a renamed name: the update event.
package playback

import media.MediaUpdate

class PlayerEvents private constructor() {
    interface Listener {
        fun onUpdate(update: MediaUpdate)
    }
}
