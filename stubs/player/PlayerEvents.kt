// Stand-in for ExoPlayer's Player.Listener under a renamed name: the events the merged adapter sends.
package player

class PlayerEvents private constructor() {
    interface Listener {
        fun onInfoChanged(details: DeviceDetails)

        fun onError(error: PlayerError)

        fun onValueChanged(value: Any?)

        fun onSlide(slide: slides.Slide)

        fun onMetadata(metadata: com.fentavio.peltedor.exoplayer2.common.metadata.Metadata)
    }
}
