/*
 * Parses a hand-built AVCDecoderConfigurationRecord with AvcConfig.parse and a Dolby Vision record
 * with ByteMatrix.parseCodecs, each read from a ParsableBytes that wraps the array. bits() packs a
 * string of 0s and 1s into bytes, which lets the SPS body be written as Exp-Golomb fields. In that
 * body, 0000001010000 is ue 79 and 00000101101 is ue 44, giving 80 × 16 = 1280 and 45 × 16 = 720.
 */
package video.config

import app.bytes.ParsableBytes
import app.dispatch.ParsingException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class AvcConfigTest {

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    private fun bits(text: String): ByteArray {
        // Pads to a whole byte: the 38-bit SPS string becomes (38 + 7) / 8 * 8 = 40 bits, or 5
        // bytes.
        val padded = text.padEnd((text.length + 7) / 8 * 8, '0')
        return ByteArray(padded.length / 8) { padded.substring(it * 8, it * 8 + 8).toInt(2).toByte() }
    }

    private fun input(data: ByteArray) = ParsableBytes(data.size).apply { this.data = data }

    /** Baseline SPS of a 1280x720 picture: 80 x 45 macroblocks, progressive, no cropping, no VUI. */
    private val sps = bytes(0x67, 66, 0xC0, 30) +
        bits("1" + "1" + "011" + "010" + "0" + "0000001010000" + "00000101101" + "1100" + "1")
    private val pps = bytes(0x68, 0xCE, 0x38, 0x80)

    /**
     * 0xFF keeps lengthSizeMinusOne 3 in its low two bits, so NAL lengths are 4 bytes. 0xE1
     * declares one SPS, and each unit's length is 16 bits, written as 0 and the size.
     */
    private fun record(lengthSizeByte: Int) = bytes(1, 66, 0xC0, 30, lengthSizeByte, 0xE1, 0, sps.size) + sps +
        bytes(1, 0, pps.size) + pps

    @Test
    fun decoderConfigurationRecordGivesSizeCodecsAndStartCodedUnits() {
        val config = AvcConfig.parse(input(record(0xFF)))

        assertEquals(4, config.nalUnitLengthSize)
        assertEquals(1280, config.width)
        assertEquals(720, config.height)
        assertEquals(1f, config.pixelAspectRatio)
        // avc1 is followed by profile 66 (0x42), constraint byte 0xC0 and level 30 (0x1E) in hex.
        assertEquals("avc1.42C01E", config.codecs)
        assertEquals(2, config.nalUnits.size)
        assertArrayEquals(bytes(0, 0, 0, 1) + sps, config.nalUnits[0])
        assertArrayEquals(bytes(0, 0, 0, 1) + pps, config.nalUnits[1])
    }

    @Test(expected = ParsingException::class)
    fun truncatedRecordIsAParsingError() {
        // The SPS starts at byte 8, so 12 bytes cut the record after 4 of its 9 SPS bytes.
        AvcConfig.parse(input(record(0xFF).copyOf(12)))
    }

    @Test
    fun dolbyVisionProfileAndLevelMakeItsCodecString() {
        // The profile is 0x0A >> 1 = 5, and the level is 0x0A's last bit followed by 0x30 >> 3,
        // which gives 6.
        val codecs = ByteMatrix.parseCodecs(input(bytes(1, 0, 0x0A, 0x30)))

        assertEquals("dvhe.05.06", codecs.data)
        assertEquals(5, codecs.width)
        assertEquals(6, codecs.height)
    }
}
