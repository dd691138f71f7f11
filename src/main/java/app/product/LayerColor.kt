/*
 * Wraps an ARGB colour int. The companion serializer reads and writes it as a hex string.
 */
package app.product

import android.graphics.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A colour written as "#RRGGBB" or "#AARRGGBB" on the wire.
 */
internal class LayerColor(color: Int) {
    val value: Int = color

    companion object : KSerializer<LayerColor> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LayerColor", PrimitiveKind.STRING)

        /**
         * Color.parseColor throws IllegalArgumentException on text it cannot parse, so a malformed
         * colour fails decoding.
         */
        override fun deserialize(decoder: Decoder): LayerColor = LayerColor(Color.parseColor(decoder.decodeString()))

        override fun serialize(encoder: Encoder, value: LayerColor) {
            // Always writes eight hex digits with alpha first. For example, opaque red 0xFFFF0000
            // becomes "#FFFF0000", which parseColor reads back.
            encoder.encodeString(String.format("#%08X", value.value))
        }
    }
}
