/*
 * Gives each of the two enum values a string used on the wire, and CtaTypeSerializer writes and
 * reads that string, so decoding never fails on an unrecognised value.
 */
package app.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CtaType(val wireValue: String) {
    CTA(wireValue = "cta"),
    Sheet(wireValue = "sheet");

    companion object {
        /**
         * The descriptor is a primitive STRING, so formats such as JSON write a bare string like
         * "sheet" rather than an object.
         */
        val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("CTAType", PrimitiveKind.STRING)
        val serializer: KSerializer<CtaType> = CtaTypeSerializer
    }

    object CtaTypeSerializer : KSerializer<CtaType> {
        /**
         * Returns the companion's descriptor, so both names refer to one shared instance.
         */
        override val descriptor: SerialDescriptor
            get() = CtaType.descriptor

        override fun serialize(encoder: Encoder, value: CtaType) {
            encoder.encodeString(value.wireValue)
        }

        override fun deserialize(decoder: Decoder): CtaType {
            // For example, "CTA" in upper case does not equal "cta" and so decodes as Sheet.
            val decoded = decoder.decodeString()

            // Any value other than "cta" falls back to Sheet.
            return if (decoded == CTA.wireValue) CTA else Sheet
        }
    }
}
