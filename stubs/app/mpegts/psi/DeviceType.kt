// Stand-in for ExoPlayer's TsPayloadReader under a renamed name: reads the payload of one PID's transport packets; ResultCallback2 is its TrackIdGenerator.
package app.mpegts.psi

import media.BuyNowSuccessCallback
import media.ParsableBytes
import timing.TimestampSource

interface DeviceType {
    class ResultCallback2

    fun createTracks(ext: BuyNowSuccessCallback, gen: TimestampSource, c: ResultCallback2)

    fun seek()

    /** [flags] bit 1 marks a packet where a payload unit starts. */
    fun consume(flags: Int, buf: ParsableBytes)
}
