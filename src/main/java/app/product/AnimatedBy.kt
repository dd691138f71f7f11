/*
 * Defines how text is animated (by box, line, word or letter) and maps each choice to and from a
 * lowercase string through a custom kotlinx serializer. The enum is therefore written as a plain
 * string primitive, not by constant name, and the serializer reuses the companion's descriptor.
 */
package app.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = AnimatedBy.Serializer::class)
enum class AnimatedBy(val value: String) {
    Box("box"),
    Line("line"),
    Word("word"),
    Letter("letter");

    class Serializer : KSerializer<AnimatedBy> {
        override val descriptor: SerialDescriptor
            get() = Companion.descriptor

        override fun serialize(encoder: Encoder, value: AnimatedBy) {
            encoder.encodeString(value.value)
        }

        /**
         * Matching is exact and case-sensitive. "box" and any other string, such as "Word" or "",
         * fall to Box, so decoding never throws on an unknown value.
         */
        override fun deserialize(decoder: Decoder): AnimatedBy {
            return when (decoder.decodeString()) {
                "word" -> Word
                "line" -> Line
                "letter" -> Letter
                else -> Box
            }
        }
    }

    companion object {
        val serializer = Serializer()
        val descriptor =
            PrimitiveSerialDescriptor("AnimatedBy", PrimitiveKind.STRING)
    }
}
