/*
 * Declares the rule kinds, of which SELECT is the only one, and serializes them as lowercase
 * strings. A custom kotlinx serializer does this, sharing the companion's primitive string
 * descriptor so the value is written as a plain string.
 */
package app.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = RuleType.Serializer::class)
enum class RuleType(val value: String) {
    SELECT("select");

    class Serializer : KSerializer<RuleType> {
        override val descriptor: SerialDescriptor
            get() = Companion.descriptor

        override fun serialize(encoder: Encoder, value: RuleType) {
            encoder.encodeString(value.value)
        }

        /**
         * Every input, including unknown or empty strings, decodes to SELECT, so deserializing
         * this field never fails.
         */
        override fun deserialize(decoder: Decoder): RuleType {
            return when (decoder.decodeString()) {
                "select" -> SELECT
                else -> SELECT
            }
        }
    }

    companion object {
        val serializer = Serializer()
        val descriptor =
            PrimitiveSerialDescriptor("RuleType", PrimitiveKind.STRING)
    }
}
