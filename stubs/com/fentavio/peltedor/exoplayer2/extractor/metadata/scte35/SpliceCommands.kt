// Stand-ins for ExoPlayer's SCTE-35 splice commands (as the stories SDK bundles them): what a splice_info_section announces.
package com.fentavio.peltedor.exoplayer2.extractor.metadata.scte35

import com.fentavio.peltedor.exoplayer2.common.metadata.Metadata
import media.ParsableByteArray

/**
 * Unlike ExoPlayer, where the insert, schedule, time-signal and private commands are built only by
 * static parseFromSection methods behind private constructors, these classes are built directly
 * and parse nothing.
 */
abstract class SpliceCommand : Metadata.Entry

class SpliceNullCommand : SpliceCommand()

class SpliceInsertCommand(
    val spliceEventId: Long,
    val spliceEventCancelIndicator: Boolean,
    val outOfNetworkIndicator: Boolean,
    val programSpliceFlag: Boolean,
    val spliceImmediateFlag: Boolean,
    val programSplicePts: Long,
    val programSplicePlaybackPositionUs: Long,
    val componentSpliceList: List<ComponentSplice>,
    val autoReturn: Boolean,
    val breakDurationUs: Long,
    val uniqueProgramId: Int,
    val availNum: Int,
    val availsExpected: Int
) : SpliceCommand() {
    class ComponentSplice(val componentTag: Int, val componentSplicePts: Long, val componentSplicePlaybackPositionUs: Long)
}

class SpliceScheduleCommand(val events: List<Event>) : SpliceCommand() {
    class ComponentSplice(val componentTag: Int, val utcSpliceTime: Long)

    class Event(
        val spliceEventId: Long,
        val spliceEventCancelIndicator: Boolean,
        val outOfNetworkIndicator: Boolean,
        val programSpliceFlag: Boolean,
        val componentSpliceList: List<ComponentSplice>,
        val utcSpliceTime: Long,
        val autoReturn: Boolean,
        val breakDurationUs: Long,
        val uniqueProgramId: Int,
        val availNum: Int,
        val availsExpected: Int
    )
}

class TimeSignalCommand(val ptsTime: Long, val playbackPositionUs: Long) : SpliceCommand() {
    companion object {
        /** Reads a splice_time(): the 33-bit PTS plus the adjustment, or unset when no time is specified. */
        @JvmStatic
        fun parseSpliceTime(ptsAdjustment: Long, sectionData: ParsableByteArray): Long {
            val firstByte = sectionData.readUnsignedByte().toLong()
            if (firstByte and 0x80 == 0L) return -9223372036854775807L
            val ptsTime = (firstByte and 0x01) shl 32 or sectionData.readUnsignedInt()
            return (ptsTime + ptsAdjustment) and 0x1FFFFFFFFL
        }
    }
}

class PrivateCommand(val identifier: Long, val ptsAdjustment: Long, val commandBytes: ByteArray) : SpliceCommand()
