/*
 * Defines the two directions, each with a short string form ("asc" or "desc"). The companion
 * object is the enum's own KSerializer, so the direction is written and read as a bare string.
 * Decoding is lenient: it always returns a direction and never fails on an unknown string.
 */
package app.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = AnimationDirection.Companion::class)
enum class AnimationDirection(val value: String) {
    Ascending("asc"),


    Descending("desc");

    companion object : KSerializer<AnimationDirection> {
        /**
         * The primitive STRING kind makes formats such as JSON emit a plain string rather than an
         * object.
         */
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AnimationDirection", PrimitiveKind.STRING)

        // Anything other than "asc" is treated as descending
        override fun deserialize(decoder: Decoder): AnimationDirection {
            return when (decoder.decodeString()) {
                "asc" -> Ascending
                else -> Descending
            }
        }

        override fun serialize(encoder: Encoder, value: AnimationDirection) {
            // Descending encodes as "desc", which deserialize reads back as Descending through its
            // else branch.
            encoder.encodeString(value.value)
        }
    }
}
