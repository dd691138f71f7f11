/*
 * Feeds hand-built SCTE-35 splice_info_sections to ScteMetadataDecoder and checks the commands it
 * returns. section() writes a 14-byte header with a chosen pts_adjustment, command type and
 * command length, and decode() wraps the bytes in a TimestampedBuffer for readMetadata. The tests
 * cover a splice_insert (type 5), a pts_adjustment of 2^31, and a private command (type 255), both
 * whole and with a declared length longer than the bytes present.
 */
package player.scte

import com.fentavio.peltedor.exoplayer2.extractor.metadata.scte35.PrivateCommand
import com.fentavio.peltedor.exoplayer2.extractor.metadata.scte35.SpliceInsertCommand
import metadata.TimestampedBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.ByteBuffer

class ScteMetadataDecoderTest {

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    /** table_id 0xFC, section_length, pts_adjustment, cw_index, tier, command length and type, then the command. */
    private fun section(ptsAdjustment: Long, commandType: Int, command: ByteArray): ByteArray {
        // Byte 4 holds bit 32 of the 33-bit pts_adjustment in its lowest bit, and bytes 5 to 8
        // hold the low 32 bits. Byte 9 is cw_index. The 12-bit tier fills byte 10 and the top
        // nibble of byte 11. The 12-bit command length takes byte 11's low nibble and byte 12, and
        // byte 13 is the type.
        val header = bytes(
            0xFC, 0x30, 0x00, 0x00,
            (ptsAdjustment ushr 32).toInt() and 1,
            (ptsAdjustment ushr 24).toInt() and 0xFF, (ptsAdjustment ushr 16).toInt() and 0xFF,
            (ptsAdjustment ushr 8).toInt() and 0xFF, ptsAdjustment.toInt() and 0xFF,
            0xFF, 0xFF, 0xF0 or (command.size shr 8), command.size and 0xFF, commandType
        )
        return header + command
    }

    private fun decode(section: ByteArray) =
        ScteMetadataDecoder().readMetadata(TimestampedBuffer().apply { data = ByteBuffer.wrap(section) })

    @Test
    fun spliceInsertIsDecoded() {
        // PTS values count 90 kHz ticks. 0x0DBBA0 is 900000 ticks, or 10 s, and the break duration
        // 0x2932E0 is 2700000 ticks, or 30 s.
        val command = bytes(
            0x48, 0x00, 0x00, 0x8F, // splice_event_id
            0x7F, // not cancelled
            0xEF, // out of network, program splice, with duration, not immediate
            0xFE, 0x00, 0x0D, 0xBB, 0xA0, // splice_time: pts 900000 (10 s)
            0xFE, 0x00, 0x29, 0x32, 0xE0, // break_duration: auto return, 2700000 (30 s)
            0x00, 0x01, 0x00, 0x00 // unique_program_id 1, avail_num 0, avails_expected 0
        )
        val metadata = decode(section(0, 5, command))

        assertEquals(1, metadata.length())
        val insert = metadata.get(0) as SpliceInsertCommand
        assertEquals(0x4800008FL, insert.spliceEventId)
        assertFalse(insert.spliceEventCancelIndicator)
        assertTrue(insert.outOfNetworkIndicator)
        assertTrue(insert.programSpliceFlag)
        assertFalse(insert.spliceImmediateFlag)
        assertEquals(900000L, insert.programSplicePts)
        // 900000 ticks × 1 000 000 / 90 000 = 10 000 000 µs, with pts_adjustment 0.
        assertEquals(10_000_000L, insert.programSplicePlaybackPositionUs)
        assertTrue(insert.autoReturn)
        // 2700000 ticks at 90 kHz give 30 000 000 µs.
        assertEquals(30_000_000L, insert.breakDurationUs)
        assertEquals(1, insert.uniqueProgramId)
    }

    @Test
    fun ptsAdjustmentAboveTwoToThe31IsAddedUnsigned() {
        // Flags 0xCF mean out of network and program splice, with no duration and not immediate.
        // The command is therefore 15 bytes: a 4-byte id, the cancel byte, the flags, a 5-byte
        // splice_time with pts 0x10, and 4 bytes of program and avail fields.
        val command = bytes(0x00, 0x00, 0x00, 0x01, 0x7F, 0xCF, 0xFE, 0x00, 0x00, 0x00, 0x10, 0x00, 0x01, 0x00, 0x00)
        val insert = decode(section(0x80000000L, 5, command)).get(0) as SpliceInsertCommand

        // 0x80000000 + 0x10 = 0x80000010. Taken as a signed Int, the adjustment would be negative
        // and give a smaller result.
        assertEquals(0x80000010L, insert.programSplicePts)
    }

    @Test
    fun privateCommandKeepsItsBytesAndAnOverlongOneIsDropped() {
        val command = bytes(0x43, 0x55, 0x45, 0x49, 0x01, 0x02)
        // The first four command bytes form the 32-bit identifier, and the remaining two are kept
        // as commandBytes.
        val private = decode(section(0, 255, command)).get(0) as PrivateCommand
        assertEquals(0x43554549L, private.identifier)
        assertEquals(listOf<Byte>(1, 2), private.commandBytes.toList())

        // Index 12 is the low byte of the command length, so 0x40 declares 64 bytes where only 6
        // follow, and the decoder is expected to return no entries.
        val overlong = section(0, 255, command).also { it[12] = 0x40 }
        assertEquals(0, decode(overlong).length())
    }
}
