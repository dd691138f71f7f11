// Stand-ins for the FlatBuffers Table (as emoji2's MetadataItem and MetadataList use it) under renamed names: a table at a position of a little-endian buffer, whose vtable gives each field's offset.
package flatbuffer

import java.nio.ByteBuffer

open class MetadataCursor {
    @JvmField var buffer: ByteBuffer = ByteBuffer.allocate(0)
    @JvmField var position: Int = 0

    /** The field's offset from [position], or 0 when the table lacks it; [vtableOffset] is 4 for the first field, 6 for the second... */
    fun fieldOffset(vtableOffset: Int): Int {
        val vtable = position - buffer.getInt(position)
        return if (vtableOffset < buffer.getShort(vtable)) buffer.getShort(vtable + vtableOffset).toInt() else 0
    }
}

class MetadataTable : MetadataCursor()
