// Stand-in for ExoPlayer's VideoFrameReleaseHelper under a renamed name: the display's frame durations; DisplayHelper.FrameListener is told the display's refresh rate.
package video

import android.view.Display

class VideoFrameHelper {
    @JvmField var releaseDurationNs: Long = -9223372036854775807L
    @JvmField var frameDurationNs: Long = -9223372036854775807L

    class DisplayHelper private constructor() {
        interface FrameListener {
            fun updateRefreshRate(defaultDisplay: Display?)
        }
    }
}
