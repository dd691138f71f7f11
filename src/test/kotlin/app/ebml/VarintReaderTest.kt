/*
 * Tests VarintReader and EbmlSizeReader against an in-memory StreamReader. It checks that the
 * first byte's leading zero bits set a varint's length and that the marker bit is dropped or kept
 * on request. It also checks how end of input and lengths over the allowed maximum are reported.
 */
package app.ebml

import app.extractor.StreamReader
import java.io.EOFException
import org.junit.Assert.assertEquals
import org.junit.Test

class VarintReaderTest {

    /** Bytes in memory; a peek reads ahead of the read position and a read moves it. */
    private class Bytes(vararg values: Int) : StreamReader {
        val data = ByteArray(values.size) { values[it].toByte() }
        var readPosition = 0
        var peekPosition = 0

        /**
         * Returns false only when end of input is allowed and no byte is left at all. A read that
         * runs out partway throws EOFException.
         */
        private fun copy(from: Int, target: ByteArray, offset: Int, length: Int, allowEnd: Boolean): Boolean {
            if (from + length > data.size) {
                if (allowEnd && from == data.size) return false
                throw EOFException()
            }
            System.arraycopy(data, from, target, offset, length)
            return true
        }

        override fun readFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean =
            copy(readPosition, target, offset, length, allowEndOfInput).also { if (it) { readPosition += length; peekPosition = readPosition } }

        override fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean =
            copy(peekPosition, target, offset, length, allowEndOfInput).also { if (it) peekPosition += length }
    }

    @Test
    fun varintLengthComesFromTheFirstByte() {
        val reader = VarintReader()
        // 0x41 has one leading zero bit, so the varint is two bytes. With the marker bit removed,
        // 0x01 and 0x02 give 258; with it kept, they give 0x4102.
        assertEquals(258L, reader.readVarint(Bytes(0x41, 0x02), false, true, 8))
        assertEquals(0x4102L, reader.readVarint(Bytes(0x41, 0x02), false, false, 8))
        assertEquals(0x1A45DFA3L, reader.readVarint(Bytes(0x1A, 0x45, 0xDF, 0xA3), false, false, 4))
    }

    @Test
    fun endOfInputAndOverlongVarints() {
        val reader = VarintReader()
        assertEquals(-1L, reader.readVarint(Bytes(), true, true, 8))
        // 0x10 has three leading zeros and asks for four bytes where two are allowed, and the test
        // expects -2. 0x85 is one byte, which is 5 once its top bit goes.
        assertEquals(-2L, reader.readVarint(Bytes(0x10, 0, 0, 0), false, true, 2))
        assertEquals(5L, reader.readVarint(Bytes(0x85), false, true, 2))
    }

    @Test
    fun sizeReaderCountsTheBytesItConsumes() {
        val sizeReader = EbmlSizeReader()
        val input = Bytes(0x81, 0x40, 0x02)
        // 0x81 is a one-byte 1, and 0x40 0x02 is a two-byte 2. bytesRead adds up across calls,
        // while a zero first byte yields Long.MIN_VALUE.
        assertEquals(1L, sizeReader.readVint(input))
        assertEquals(2L, sizeReader.readVint(input))
        assertEquals(3, sizeReader.bytesRead)
        assertEquals(Long.MIN_VALUE, sizeReader.readVint(Bytes(0x00)))
    }
}
