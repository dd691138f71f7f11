/*
 * Holds a nullable, mutable map from SyncTarget to item lists. The companion serializer writes and
 * reads the map's keys as a list through ListSerializer(SyncTarget.Serializer). Item lists do not
 * survive a round trip, and decoding never produces a null map.
 */
package app.product

import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = STRProductData.Companion::class)
data class STRProductData(
    val products: MutableMap<SyncTarget, List<STRProductItem>>?
) {
    companion object : KSerializer<STRProductData> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("STRProductData", PrimitiveKind.STRING)

        // Only the keys are serialized; each key starts with an empty item list
        override fun deserialize(decoder: Decoder): STRProductData = STRProductData(
            products = decoder.decodeSerializableValue(ListSerializer(SyncTarget.Serializer)).associateWith {
                emptyList<STRProductItem>()
            }.toMutableMap()
        )

        override fun serialize(encoder: Encoder, value: STRProductData) {
            encoder.encodeSerializableValue(
                ListSerializer(SyncTarget.Serializer),
                value.products?.keys?.toList() ?: emptyList()
            )
        }
    }
}
