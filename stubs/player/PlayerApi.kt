// Stand-in for ExoPlayer's Player under a renamed name; Observer is its Listener with the events the merged dispatchers send.
package player

class PlayerApi private constructor() {
    interface Observer {
        fun onLevelChanged(index: Int, muted: Boolean)

        fun onFirstFrame()

        fun onDetailsChanged(details: DeviceDetails)
    }
}
