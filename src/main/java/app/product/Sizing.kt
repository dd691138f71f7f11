/*
 * Maps two sizing modes to lowercase strings and provides a nullable string serializer for them,
 * which borrows its descriptor from the companion object.
 */
package app.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class Sizing(val value: String) {
    Fit("fit"),
    Fill("fill");

    class SizingSerializer : KSerializer<Sizing?> {
        // A null value writes nothing
        override fun serialize(encoder: Encoder, value: Sizing?) {
            value?.let {
                encoder.encodeString(it.value)
            }
        }

        // Unknown values decode to null
        override fun deserialize(decoder: Decoder): Sizing? {
            // Matching is on literal strings, not on the enum's value field, and is
            // case-sensitive: "Fit" decodes to null. A new constant needs its own branch here.
            return when (decoder.decodeString()) {
                "fit" -> Fit
                "fill" -> Fill
                else -> null
            }
        }

        /**
         * A getter, so it reads the companion's STRING descriptor named "Sizing" on each access.
         */
        override val descriptor: SerialDescriptor
            get() = Sizing.descriptor
    }
    companion object {
        /**
         * A shared instance for callers to reuse.
         */
        val serializer = SizingSerializer()
        val descriptor = PrimitiveSerialDescriptor("Sizing", PrimitiveKind.STRING)

    }
}
