/*
 * Defines nine placements in a three-by-three grid, each with a snake_case string form. The
 * companion object serializes the nullable type as a bare string. Decoding maps each known string
 * to its constant and any other string to null. Serializing a null writes nothing.
 */
package app.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = Position.Companion::class)
enum class Position(val value: String) {
    TopLeft("top_left"),
    TopCenter("top_center"),
    TopRight("top_right"),
    Left("left"),

    Center("center"),

    Right("right"),

    BottomLeft("bottom_left"),

    BottomCenter("bottom_center"),

    BottomRight("bottom_right");

    /**
     * The serializer is typed on Position? so that null can be a decode result.
     */
    companion object : KSerializer<Position?> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Position", PrimitiveKind.STRING)

        // Unknown values decode to null
        override fun deserialize(decoder: Decoder): Position? {
            // Each branch repeats one constant's value, so a new constant also needs a branch
            // here. Without one, its own string would decode to null.
            return when (decoder.decodeString()) {
                "top_left" -> TopLeft
                "top_center" -> TopCenter
                "top_right" -> TopRight
                "left" -> Left
                "center" -> Center
                "right" -> Right
                "bottom_left" -> BottomLeft
                "bottom_center" -> BottomCenter
                "bottom_right" -> BottomRight
                else -> null
            }
        }

        override fun serialize(encoder: Encoder, value: Position?) {
            // For null the let block is skipped, so no method is called on the encoder.
            value?.let { encoder.encodeString(it.value) }
        }
    }
}
