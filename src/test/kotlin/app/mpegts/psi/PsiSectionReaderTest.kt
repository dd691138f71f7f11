/*
 * Feeds transport payloads to PsiSectionReader and records what its handler receives. It checks
 * that a section with a matching CRC arrives without the CRC, that a section split over two
 * payloads is joined, and that bad-CRC data and data before any section start are dropped.
 */
package app.mpegts.psi

import media.BuyNowSuccessCallback
import media.ParsableBytes
import org.junit.Assert.assertEquals
import org.junit.Test
import timing.TimestampSource

class PsiSectionReaderTest {

    /**
     * JUnit builds a new instance per test, so this list and the reader start empty each time.
     * createTracks in init runs before any consume.
     */
    private val sections = ArrayList<List<Byte>>()
    private val reader = PsiSectionReader(object : SectionHandler {
        override fun init(ext: BuyNowSuccessCallback, gen: TimestampSource, c: DeviceType.ResultCallback2) {}
        override fun consume(section: ParsableBytes) {
            sections += section.data.copyOfRange(section.position, section.limit).toList()
        }
    })

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    /**
     * This is an MSB-first CRC-32 with polynomial 0x04C11DB7, an all-ones start and no final
     * inversion, the form MPEG-2 sections carry.
     */
    private fun crc32(data: ByteArray): Int {
        var crc = -1
        for (b in data) {
            crc = crc xor ((b.toInt() and 0xFF) shl 24)
            repeat(8) { crc = if (crc < 0) (crc shl 1) xor 0x04C11DB7 else crc shl 1 }
        }
        return crc
    }

    /** A PAT section (length 13) naming program 1 on PID 0x100, with its CRC. */
    private val pat = bytes(0x00, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xE1, 0x00).let {
        val crc = crc32(it)
        it + bytes(crc ushr 24, crc ushr 16, crc ushr 8, crc)
    }

    private fun packet(vararg parts: ByteArray) = parts.reduce { a, b -> a + b }.let {
        ParsableBytes(it.size).apply { data = it }
    }

    init {
        reader.createTracks(object : BuyNowSuccessCallback {}, TimestampSource(0), DeviceType.ResultCallback2())
    }

    @Test
    fun sectionWithValidCrcReachesTheHandlerWithoutItsCrc() {
        // Flag 1 marks a payload where a section starts. The leading 0x00 pointer puts the start
        // right after it, and the 0xFF bytes trail the section.
        reader.consume(1, packet(bytes(0x00), pat, bytes(0xFF, 0xFF)))

        assertEquals(listOf(pat.copyOf(12).toList()), sections)
    }

    @Test
    fun sectionSpanningTwoPacketsIsJoined() {
        reader.consume(1, packet(bytes(0x00), pat.copyOfRange(0, 10)))
        // The first payload carries 10 of the 16 bytes, and this one the last 6, with flag 0.
        reader.consume(0, packet(pat.copyOfRange(10, 16)))

        assertEquals(listOf(pat.copyOf(12).toList()), sections)
    }

    @Test
    fun sectionWithBadCrcAndDataBeforeAnyStartAreDropped() {
        reader.consume(0, packet(pat))
        // One data byte changes without the CRC being redone, so the check fails.
        val broken = pat.copyOf().also { it[9] = 0x02 }
        reader.consume(1, packet(bytes(0x00), broken))

        assertEquals(0, sections.size)
    }
}
