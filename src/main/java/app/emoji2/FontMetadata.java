/*
 * Finds an emoji metadata table inside a font file and builds a code-point lookup over its
 * entries. create walks the font's table directory to a table with a given tag, then that table's
 * entry list to a metadata sub-table, and wraps that position in a little-endian MetadataTable.
 * The constructor then reads the metadata list, writes each entry's first code point into a
 * two-char slot of chars, and inserts each entry's code-point sequence into the trie under root.
 */
package app.emoji2;

import android.graphics.Typeface;
import android.util.SparseArray;

import common.Lazies;
import flatbuffer.MetadataCursor;
import flatbuffer.MetadataTable;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

public final class FontMetadata {

    public final Typeface typeface;
    /**
     * Two chars per entry, indexed by entry index times two; EmojiSpan draws from this array.
     */
    public final char[] chars;
    public final MetadataTable reader;
    /**
     * Trie keyed by code point; a node gets a value where an entry's full sequence ends. The root
     * is created with room for 1024 children, other nodes with room for one.
     */
    public final TrieNode root;

    public FontMetadata(Typeface typeface, MetadataTable reader) {
        this.typeface = typeface;
        this.reader = reader;
        root = new TrieNode(1024);
        // Field 6 holds the metadata list. An offset of 0 means the field is absent and the list
        // counts as empty; otherwise the list length is found by following the relative offset
        // stored at vectorPosition.
        int offset = reader.fieldOffset(6);
        int metadataListSize;
        if (offset != 0) {
            int vectorPosition = offset + reader.position;
            metadataListSize = reader.buffer.getInt(reader.buffer.getInt(vectorPosition) + vectorPosition);
        } else {
            metadataListSize = 0;
        }
        chars = new char[metadataListSize * 2];
        int offset2 = reader.fieldOffset(6);
        int metadataListSize2;
        if (offset2 != 0) {
            int vectorPosition = offset2 + reader.position;
            metadataListSize2 = reader.buffer.getInt(reader.buffer.getInt(vectorPosition) + vectorPosition);
        } else {
            metadataListSize2 = 0;
        }
        for (int i = 0; i < metadataListSize2; i++) {
            EmojiMetadata metadata = new EmojiMetadata(this, i);
            MetadataCursor item = metadata.getMetadataItem();
            int codepointOffset = item.fieldOffset(4);
            // Character.toChars writes one char for a code point below 0x10000 and two above it,
            // so the slot at i*2 fits either case.
            Character.toChars(codepointOffset != 0 ? item.buffer.getInt(codepointOffset + item.position) : 0, chars, i * 2);
            // An entry without code points fails here, because insert needs at least one.
            Lazies.checkArgument(metadata.getCodepointsLength() > 0, "invalid metadata codepoint length");
            root.insert(metadata, 0, metadata.getCodepointsLength() - 1);
        }
    }

    public static FontMetadata create(Typeface typeface, MappedByteBuffer byteBuffer) throws IOException {
        int emojiTableTag = 1835365473;
        long emojiTableOffset = -1L;

        BufferReader bufferReader = new BufferReader(byteBuffer.duplicate());

        bufferReader.skipBytes(4
                 );

        // The table count is read as an unsigned 16-bit value, and more than 100 tables is treated
        // as unreadable.
        int tableCount = bufferReader.buffer.getShort() &
                                 0xffff;

        if (tableCount > 100) throw new IOException("Cannot read metadata.");

        bufferReader.skipBytes(6
                );


        // Each directory record takes 16 bytes: a tag, 4 skipped bytes, an offset and 4 more
        // skipped bytes. The loop stops at the first tag match.
        for (int i = 0; i < tableCount; i++) {
            int tag = bufferReader.buffer.getInt();
            bufferReader.skipBytes(4
                    );
            long offset = bufferReader.readUnsignedInt();
            bufferReader.skipBytes(4
                    );

            if (emojiTableTag == tag) {
                emojiTableOffset = offset;
                break;
            }
        }

        // Reached when no record matched, including a directory with no tables.
        if (emojiTableOffset == -1L) throw new IOException("Cannot read metadata.");

        // The relative skip lands on the table's absolute offset; a negative amount moves the
        // position backward.
        bufferReader.skipBytes((int) (emojiTableOffset - bufferReader.buffer.position()));
        bufferReader.skipBytes(12
                );
        long tableOffset = -1L;
        long entryCount = bufferReader.readUnsignedInt();

        int emojiExt12MetadataTag = 1164798569;
        int emojiExt13MetadataTag = 1701669481;

        // Each entry takes 12 bytes: a tag, an offset relative to the table start and an ignored
        // value. The first entry with either tag wins.
        for (int i = 0; i < entryCount; i++) {
            int tag = bufferReader.buffer.getInt();
            long offset = bufferReader.readUnsignedInt();
            bufferReader.readUnsignedInt();

            if (emojiExt12MetadataTag == tag || emojiExt13MetadataTag == tag) {
                tableOffset = offset;
                break;
            }
        }

        if (tableOffset == -1L) {
            throw new IOException("Cannot read metadata.");
        }

        // The sub-table offset is relative to the table, so the two offsets are added.
        bufferReader.buffer.position((int) (emojiTableOffset + tableOffset));

        MetadataTable table = new MetadataTable();
        ByteBuffer bb = bufferReader.buffer;
        // The metadata is little-endian, unlike the directory above; the order is set on the
        // duplicate, not on the caller's buffer.
        bb.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the current position is the offset to the root table, so table.position ends
        // up absolute.
        int vtOffset = bb.getInt(bb.position());
        table.position = bb.position() + vtOffset;
        table.buffer = bb;

        return new FontMetadata(typeface, table);
    }

    public static final class TrieNode {

        public final SparseArray<TrieNode> children;
        public EmojiMetadata value;

        public TrieNode() {
            this(1);
        }

        public TrieNode(int keyCount) {
            children = new SparseArray<>(keyCount);
        }

        /**
         * Walks the code points from start to end, reusing or creating a child for each, and
         * stores metadata on the node for the last one. E.g. a two-code-point entry with end 1
         * adds a child for code point 0 and a grandchild for code point 1 that holds the metadata.
         * A later entry with the same sequence replaces that value.
         */
        public final void insert(EmojiMetadata metadata, int start, int end) {
            int codePoint = metadata.getCodepointAt(start);
            TrieNode curNode = children == null ? null : children.get(codePoint);
            if (curNode == null) {
                curNode = new TrieNode();
                children.put(metadata.getCodepointAt(start), curNode);
            }
            if (end > start) {
                curNode.insert(metadata, start + 1, end);
            } else {
                curNode.value = metadata;
            }
        }
    }
}
