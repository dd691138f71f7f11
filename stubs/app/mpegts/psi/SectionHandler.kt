// Stand-in for ExoPlayer's SectionPayloadReader under a renamed name: gets each complete PSI section.
package app.mpegts.psi

import media.BuyNowSuccessCallback
import media.ParsableBytes
import timing.TimestampSource

interface SectionHandler {
    fun init(ext: BuyNowSuccessCallback, gen: TimestampSource, c: DeviceType.ResultCallback2)

    fun consume(section: ParsableBytes)
}
