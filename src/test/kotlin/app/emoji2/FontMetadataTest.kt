/*
 * Writes a minimal font to a temp file, maps it read-only and checks that FontMetadata.create
 * turns its one metadata item into the chars array and a codepoint trie. A table record with
 * another tag must fail with IOException.
 */
package app.emoji2

import android.app.Application
import android.graphics.Typeface
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FontMetadataTest {

    /**
     * A font with one table, "meta", whose "Emji" data is a metadata list of one emoji: id U+F0001,
     * width 100, height 120, codepoints U+1F44D U+1F3FB.
     */
    private fun font(metaTag: Int = 0x6D657461): MappedByteBuffer {
        // The meta table follows the 12-byte header and one 16-byte table record. The embedded
        // data follows the meta table's 28 bytes, giving a 132-byte file.
        val metaStart = 28
        val flatStart = metaStart + 28
        val bytes = ByteBuffer.allocate(flatStart + 76)
        bytes.order(ByteOrder.BIG_ENDIAN)
        bytes.putInt(0, 0x00010000).putShort(4, 1)
        bytes.putInt(12, metaTag).putInt(20, metaStart).putInt(24, 104)
        bytes.putInt(metaStart + 12, 1)
        // The data map's offset counts from the meta table's start, so 28 points at byte 56.
        bytes.putInt(metaStart + 16, 0x456D6A69).putInt(metaStart + 20, flatStart - metaStart).putInt(metaStart + 24, 76)

        val flat = bytes.duplicate().order(ByteOrder.LITTLE_ENDIAN)
        fun int(at: Int, value: Int) = flat.putInt(flatStart + at, value)
        fun short(at: Int, value: Int) = flat.putShort(flatStart + at, value.toShort())
        // The data is little-endian. The int at 0 points to the root table at 12, whose vtable
        // sits 8 bytes back at 4. Its second field leads to a one-element list at 20, whose entry
        // points to the item at 48.
        int(0, 12)
        listOf(8, 8, 0, 4).forEachIndexed { i, v -> short(4 + 2 * i, v) }
        int(12, 8)
        int(16, 4)
        int(20, 1)
        int(24, 24)
        // The item's vtable at 28 gives id at 4, width at 8, height at 10 and the codepoint list
        // at 12. The item at 48 points 20 bytes back to this vtable.
        listOf(18, 16, 4, 0, 0, 0, 8, 10, 12).forEachIndexed { i, v -> short(28 + 2 * i, v) }
        int(48, 20)
        int(52, 0xF0001)
        short(56, 100)
        short(58, 120)
        int(60, 4)
        int(64, 2)
        int(68, 0x1F44D)
        int(72, 0x1F3FB)

        val file = File.createTempFile("emoji", ".ttf").apply { deleteOnExit() }
        file.writeBytes(bytes.array())
        return RandomAccessFile(file, "r").channel.use { it.map(FileChannel.MapMode.READ_ONLY, 0, file.length()) }
    }

    @Test
    fun metadataTableOfTheFontIsReadIntoCharsAndTrie() {
        val metadata = FontMetadata.create(Typeface.DEFAULT, font())

        assertEquals(String(Character.toChars(0xF0001)), String(metadata.chars))
        val leaf = metadata.root.children.get(0x1F44D).children.get(0x1F3FB)
        assertEquals(0, leaf.value.index)
        assertSame(metadata, leaf.value.fontMetadata)
        assertEquals(2, leaf.value.codepointsLength)
        // Vtable slot 12 is the fifth field, the width at item offset 8, so 100 comes back.
        assertEquals(100, leaf.value.metadataItem.let { it.buffer.getShort(it.position + it.fieldOffset(12)).toInt() })
    }

    @Test(expected = IOException::class)
    fun fontWithoutMetaTableIsRejected() {
        FontMetadata.create(Typeface.DEFAULT, font(metaTag = 0x676C7966))
    }
}
