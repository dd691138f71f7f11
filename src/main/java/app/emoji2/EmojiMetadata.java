package app.emoji2;

import flatbuffer.MetadataCursor;

/** One emoji of a {@link FontMetadata}: the entry at {@link #index} of its metadata list. */
public final class EmojiMetadata {

    public final FontMetadata fontMetadata;
    public final int index;

    public EmojiMetadata(FontMetadata fontMetadata, int index) {
        this.fontMetadata = fontMetadata;
        this.index = index;
    }

    /** A cursor on this entry's table, read through the list's vector of table offsets (field 6). */
    public MetadataCursor getMetadataItem() {
        MetadataCursor list = fontMetadata.reader;
        int offset = list.fieldOffset(6);
        int vector = offset + list.position + list.buffer.getInt(offset + list.position) + 4;
        int element = vector + index * 4;
        MetadataCursor item = new MetadataCursor();
        item.buffer = list.buffer;
        item.position = element + list.buffer.getInt(element);
        return item;
    }

    /** The number of codepoints of this emoji (field 16). */
    public int getCodepointsLength() {
        MetadataCursor item = getMetadataItem();
        int offset = item.fieldOffset(16);
        if (offset == 0) {
            return 0;
        }
        return item.buffer.getInt(offset + item.position + item.buffer.getInt(offset + item.position));
    }

    public int getCodepointAt(int index) {
        MetadataCursor item = getMetadataItem();
        int offset = item.fieldOffset(16);
        if (offset == 0) {
            return 0;
        }
        int vector = offset + item.position + item.buffer.getInt(offset + item.position) + 4;
        return item.buffer.getInt(vector + index * 4);
    }
}
