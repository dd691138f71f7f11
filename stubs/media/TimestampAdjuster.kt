// Stand-in for ExoPlayer's TimestampAdjuster under a renamed name: maps 90 kHz stream times (PTS) to playback microseconds by an offset fixed at the first sample.
package media

open class TimestampAdjuster(private val firstSampleTimestampUs: Long) {
    /** The offset added to sample times (the name the decoder reads it by); unset until the first sample. */
    @JvmField var lastAdjustedTimestamp: Long = if (firstSampleTimestampUs == Long.MAX_VALUE) 0 else TIME_UNSET
    private var lastUnadjustedTimestampUs = TIME_UNSET

    /** Maps a sample time in microseconds; the first call fixes the offset. */
    @Synchronized
    fun adjustSample(timeUs: Long): Long {
        if (timeUs == TIME_UNSET) return TIME_UNSET
        if (lastAdjustedTimestamp == TIME_UNSET) lastAdjustedTimestamp = firstSampleTimestampUs - timeUs
        lastUnadjustedTimestampUs = timeUs
        return timeUs + lastAdjustedTimestamp
    }

    /** Maps a 33-bit 90 kHz PTS, taking the wrap nearest the last sample. */
    @Synchronized
    fun adjustPts(pts90Khz: Long): Long {
        if (pts90Khz == TIME_UNSET) return TIME_UNSET
        var pts = pts90Khz
        if (lastUnadjustedTimestampUs != TIME_UNSET) {
            val lastPts = lastUnadjustedTimestampUs * 90000 / 1000000
            val closestWrapCount = (lastPts + MAX_PTS_PLUS_ONE / 2) / MAX_PTS_PLUS_ONE
            val below = pts + MAX_PTS_PLUS_ONE * (closestWrapCount - 1)
            val above = pts + MAX_PTS_PLUS_ONE * closestWrapCount
            pts = if (Math.abs(below - lastPts) < Math.abs(above - lastPts)) below else above
        }
        return adjustSample(pts * 1000000 / 90000)
    }

    private companion object {
        const val TIME_UNSET = -9223372036854775807L
        const val MAX_PTS_PLUS_ONE = 0x200000000L
    }
}
