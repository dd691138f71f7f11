/*
 * Holds a product's optional text fields and image URL list, and converts it through a
 * hand-written kotlinx serializer that maps salesPrice and imageUrls to the keys sales_price and
 * image_urls. The companion object is itself the serializer. Its descriptor fixes element indexes
 * 0 to 4. serialize writes the elements by those indexes and skips nulls unless the encoder asks
 * for defaults. deserialize reads indexes until DECODE_DONE and then builds the instance. The
 * file-level suppressions and opt-in are what allow GeneratedSerializer and
 * PluginGeneratedSerialDescriptor to be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Points the annotation at the companion, so serializer lookup for StaticProduct resolves to the
 * code below.
 */
@Serializable(with = StaticProduct.StaticProductSerializer::class)
data class StaticProduct(
    public val title: String? = null,
    public val price: String? = null,
    public val salesPrice: String? = null,
    public val url: String? = null,
    public val imageUrls: List<String>? = null,
) {
    companion object StaticProductSerializer : GeneratedSerializer<StaticProduct> {
        /**
         * elementsCount must equal the number of addElement calls, and the serialName is the type
         * name that formats see.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            serialName = "com.fentavio.peltedor.data.StaticProduct",
            generatedSerializer = this,
            elementsCount = 5,
        ).apply {
            // The true flag marks each element as optional, so a missing key is accepted and the
            // property stays null.
            addElement("title", true)
            addElement("price", true)
            // Elements are matched by position: the index given here (2) is the one used by
            // childSerializers, serialize and deserialize.
            addElement("sales_price", true)
            addElement("url", true)
            addElement("image_urls", true)
        }

        /**
         * Entries must follow descriptor index order, and each is nullable because every property
         * may be null.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            ListSerializer(String.serializer()).nullable,
        )

        override fun serialize(
            encoder: Encoder,
            value: StaticProduct,
        ) {
            // Every element write below must sit between beginStructure and the endStructure at
            // the end.
            val composite = encoder.beginStructure(descriptor)

            // Null fields are written only when defaults are to be encoded.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
                composite.encodeNullableSerializableElement(
                    descriptor,
                    index = 0,
                    String.serializer(),
                    value.title,
                )
            }

            if (composite.shouldEncodeElementDefault(descriptor, 1) || value.price != null) {
                composite.encodeNullableSerializableElement(
                    descriptor,
                    index = 1,
                    String.serializer(),
                    value.price,
                )
            }

            if (composite.shouldEncodeElementDefault(descriptor, 2) || value.salesPrice != null) {
                composite.encodeNullableSerializableElement(
                    descriptor,
                    index = 2,
                    String.serializer(),
                    value.salesPrice,
                )
            }

            if (composite.shouldEncodeElementDefault(descriptor, 3) || value.url != null) {
                composite.encodeNullableSerializableElement(
                    descriptor,
                    index = 3,
                    String.serializer(),
                    value.url,
                )
            }

            // The list uses ListSerializer(String.serializer()), matching the entry at index 4 in
            // childSerializers.
            if (composite.shouldEncodeElementDefault(descriptor, 4) || value.imageUrls != null) {
                composite.encodeNullableSerializableElement(
                    descriptor,
                    index = 4,
                    ListSerializer(String.serializer()),
                    value.imageUrls,
                )
            }

            // Closes the structure; for JSON this writes the closing brace.
            composite.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): StaticProduct {
            val composite = decoder.beginStructure(descriptor)
            composite.decodeSequentially()

            // Stays true until the decoder reports DECODE_DONE.
            var isActiveDecodingLoop = true

            // Each local starts as null, so a key absent from the input leaves the property at its
            // constructor default.
            var title: String? = null
            var price: String? = null
            var salesPrice: String? = null
            var url: String? = null
            var imageUrls: List<String>? = null

            while (isActiveDecodingLoop) {
                // Keys may arrive in any order: for {"sales_price":"9","title":"x"}, JSON returns
                // index 2, then 0, then DECODE_DONE, which leaves price, url and imageUrls null.
                when (val decodeElementIndex = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> isActiveDecodingLoop = false
                    // The current value is passed as the previous value, so if a key repeats, the
                    // later occurrence replaces the earlier one.
                    0 -> title = composite.decodeNullableSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        String.serializer(),
                        title,
                    )
                    1 -> price = composite.decodeNullableSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        String.serializer(),
                        price,
                    )
                    2 -> salesPrice = composite.decodeNullableSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        String.serializer(),
                        salesPrice,
                    )
                    3 -> url = composite.decodeNullableSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        String.serializer(),
                        url,
                    )
                    4 -> imageUrls = composite.decodeNullableSerializableElement(
                        descriptor,
                        decodeElementIndex,
                        ListSerializer(String.serializer()),
                        imageUrls,
                    )
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }

            // Called after the loop ends, which finishes reading this object from the decoder.
            composite.endStructure(descriptor)

            // The arguments are positional, so their order must stay title, price, salesPrice,
            // url, imageUrls, matching the constructor.
            return StaticProduct(
                title,
                price,
                salesPrice,
                url,
                imageUrls,
            )
        }
    }
}
