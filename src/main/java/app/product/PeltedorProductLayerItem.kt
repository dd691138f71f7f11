/*
 * Turns one JSON object into a fixed set of product-layer display settings. It needs a non-empty
 * "products" array, and every other missing key gets a hard-coded default. The companion object is
 * the KSerializer, so deserialize is the entry point; it hands products to STRProductData and
 * colors to LayerColor through the decoder's own Json instance. Decoding works one way only, since
 * serialize writes nothing. After construction, prioritizeProducts replaces the product lists in
 * place, so getFirstProductItem can return a different item once it has run.
 */
package app.product

import android.graphics.Color
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.pelmevio.us.R
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Every field is non-null because deserialize supplies a default for each absent key. Equality
 * therefore compares all of them, productData included.
 */
internal data class PeltedorProductLayerItem(
    val productData: STRProductData,
    val ctaType: CtaType,
    val bottomSheetPurchaseButtonText: String,
    val bottomSheetPurchaseButtonBgColor: LayerColor,
    val bottomSheetPurchaseButtonTextColor: LayerColor,
    val isBottomSheetPurchaseButtonIconVisible: Boolean,
    val bottomSheetPurchaseButtonIcon: String,
    val isBottomSheetQuantityVisible: Boolean,
    val isBottomSheetDescriptionVisible: Boolean,
    val isBottomSheetSalesPriceVisible: Boolean,
    val isBottomSheetPriceVisible: Boolean,
    val bottomSheetMaxVariantCount: Int,
    val bottomSheetDescriptionTitle: String,
    val successButtonCartText: String,
    val successButtonBackText: String,
    val successMessage: String,
    val isSuccessIconVisible: Boolean,
    val successCartButtonBgColor: LayerColor,
    val successCartButtonTextColor: LayerColor,
    val isSuccessCartButtonIconVisible: Boolean,
    val successCartButtonIcon: String,
    val successBackButtonTextColor: LayerColor,
    val successBackButtonBgColor: LayerColor,
    val checkoutButtonText: String,
    val totalText: String
) {

    /**
     * The serializer's type is nullable so deserialize can report "no usable products" as null
     * instead of throwing.
     */
    companion object : KSerializer<PeltedorProductLayerItem?> {
        /**
         * The descriptor declares a STRING primitive, but deserialize never uses it and reads the
         * raw JsonElement, so only Json formats can decode this type.
         */
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("PeltedorProductLayer", PrimitiveKind.STRING)

        /**
         * Any key other than "purse" or "cart", including the "bag" default that deserialize
         * assigns, resolves to the shopping-bag drawable.
         */
        fun getCartIconResId(icon: String): Int {
            return when (icon) {
                "purse" -> R.drawable.st_product_icon_purse_icon
                "cart" -> R.drawable.st_product_icon_shopping_cart
                else -> R.drawable.st_product_icon_shopping_bag
            }
        }

        /**
         * This throws when the decoder is not a JsonDecoder. It returns null when products are
         * missing, are not an array or decode to nothing.
         */
        override fun deserialize(decoder: Decoder): PeltedorProductLayerItem? {
            val jsonDecoder = decoder as? JsonDecoder
                ?: throw Exception("PeltedorProductLayer Deserialize Exception: No JsonDecoder found")
            // The jsonObject accessor throws if the top-level element is not a JSON object.
            val jsonObject = jsonDecoder.decodeJsonElement().jsonObject
                ?: throw Exception("PeltedorProductLayer Deserialize Exception: No jsonObject found")

            // A "products" value that is an object or primitive counts the same as a missing key
            // and makes the result null.
            val productData = (jsonObject["products"] as? JsonArray)
                ?.run {
                    jsonDecoder.json.decodeFromJsonElement(STRProductData, this)
                } ?: return null

            // An empty array such as "products": [] gets past the array check above, so emptiness
            // is tested again on the decoded data.
            if(productData.products.isNullOrEmpty()) {
                return null
            }

            // Every key below is optional. For "max_v", both the string "6" and the number 6 give
            // 6 through content.toIntOrNull, while "6.5" or "six" fall back to 4.
            return PeltedorProductLayerItem(
                productData = productData,
                ctaType = jsonObject["cta_t"]
                    ?.jsonPrimitive
                    ?.run {
                        // A present "cta_t" goes through CtaType.serializer, and only an absent
                        // key gives Sheet. An object or array value makes jsonPrimitive throw,
                        // which aborts the whole decode instead of falling back.
                        jsonDecoder.json.decodeFromJsonElement(CtaType.serializer, this)
                    } ?: CtaType.Sheet,
                bottomSheetPurchaseButtonText = jsonObject["p_b_text"]
                    ?.jsonPrimitive
                    ?.getStringOrNull()
                    ?: "Add to Cart",
                bottomSheetPurchaseButtonBgColor = jsonObject["p_b_bg_color"]
                    ?.jsonPrimitive
                    ?.run {
                        // The purchase button defaults to a black background with white text.
                        jsonDecoder.json.decodeFromJsonElement(LayerColor, this)
                    } ?: LayerColor(color = Color.BLACK),
                bottomSheetPurchaseButtonTextColor = jsonObject["p_b_text_color"]
                    ?.jsonPrimitive
                    ?.run {
                        // This default is white so the text stays readable on the black background
                        // default above.
                        jsonDecoder.json.decodeFromJsonElement(LayerColor, this)
                    } ?: LayerColor(color = Color.WHITE),
                isBottomSheetPurchaseButtonIconVisible = jsonObject["p_b_icon_v"]
                    ?.jsonPrimitive
                    ?.getBooleanOrNull()
                    ?: true,
                bottomSheetPurchaseButtonIcon = jsonObject["p_b_icon"]
                    ?.jsonPrimitive
                    ?.getStringOrNull()
                    ?: "bag",
                isBottomSheetQuantityVisible = jsonObject["p_q_v"]
                    ?.jsonPrimitive
                    ?.getBooleanOrNull()
                    ?: true,
                isBottomSheetDescriptionVisible = jsonObject["p_d_v"]
                    ?.jsonPrimitive
                    ?.getBooleanOrNull()
                    ?: true,
                isBottomSheetSalesPriceVisible = jsonObject["p_sp_v"]
                    ?.jsonPrimitive
                    ?.getBooleanOrNull()
                    ?: true,
                isBottomSheetPriceVisible = jsonObject["p_p_v"]
                    ?.jsonPrimitive
                    ?.getBooleanOrNull()
                    ?: true,
                bottomSheetMaxVariantCount = jsonObject["max_v"]
                    ?.jsonPrimitive
                    ?.content
                    ?.toIntOrNull()
                    ?: 4,
                bottomSheetDescriptionTitle = jsonObject["p_d_title"]
                    ?.jsonPrimitive
                    ?.getStringOrNull()
                    ?: "description",
                successButtonCartText = jsonObject["s_b_cart_text"]
                    ?.jsonPrimitive
                    ?.getStringOrNull()
                    ?: "Go to Cart",
                successButtonBackText = jsonObject["s_b_back_text"]
                    ?.jsonPrimitive
                    ?.getStringOrNull()
                    ?: "Continue with Stories",
                successMessage = jsonObject["s_message"]
                    ?.jsonPrimitive
                    ?.getStringOrNull()
                    ?: "Added to your Cart successfully",
                isSuccessIconVisible = jsonObject["s_icon_v"]
                    ?.jsonPrimitive
                    ?.getBooleanOrNull()
                    ?: true,
                successCartButtonBgColor = jsonObject["s_b_cart_bg_color"]
                    ?.jsonPrimitive
                    ?.run {
                        // The success cart button uses the same black-on-white-text defaults as
                        // the purchase button.
                        jsonDecoder.json.decodeFromJsonElement(LayerColor, this)
                    } ?: LayerColor(color = Color.BLACK),
                successCartButtonTextColor = jsonObject["s_b_cart_text_color"]
                    ?.jsonPrimitive
                    ?.run {
                        // White text matches the black background default for this button.
                        jsonDecoder.json.decodeFromJsonElement(LayerColor, this)
                    } ?: LayerColor(color = Color.WHITE),
                isSuccessCartButtonIconVisible = jsonObject["s_b_cart_icon_v"]
                    ?.jsonPrimitive
                    ?.getBooleanOrNull()
                    ?: true,
                successCartButtonIcon = jsonObject["s_b_cart_icon"]
                    ?.jsonPrimitive
                    ?.getStringOrNull()
                    ?: "bag",
                successBackButtonTextColor = jsonObject["s_b_back_text_color"]
                    ?.jsonPrimitive
                    ?.run {
                        // The back button's defaults are the reverse of the cart button's: black
                        // text on a white background.
                        jsonDecoder.json.decodeFromJsonElement(LayerColor, this)
                    } ?: LayerColor(color = Color.BLACK),
                successBackButtonBgColor = jsonObject["s_b_back_bg_color"]
                    ?.jsonPrimitive
                    ?.run {
                        // The white background pairs with the black text default above.
                        jsonDecoder.json.decodeFromJsonElement(LayerColor, this)
                    } ?: LayerColor(color = Color.WHITE),
                checkoutButtonText = jsonObject["checkout_b_text"]
                    ?.jsonPrimitive
                    ?.getStringOrNull()
                    ?: "Go to Checkout",
                totalText = jsonObject["t_text"]
                    ?.jsonPrimitive
                    ?.getStringOrNull()
                    ?: "Total",
            )
        }

        /**
         * Encoding produces no content, so a value written and read back will not survive the
         * round trip.
         */
        override fun serialize(encoder: Encoder, value: PeltedorProductLayerItem?) {
            // Encoding writes nothing
        }
    }

    /**
     * This takes the first item of the first group in the map's iteration order. It returns null
     * when products is null, the map is empty or that first list is empty.
     */
    fun getFirstProductItem() : STRProductItem? {
        return productData.products?.values?.firstOrNull()?.firstOrNull()
    }

    /**
     * Each existing group's list is replaced with the matching items from the argument. Groups
     * with no match get an empty list, and argument items whose group is not a key are dropped.
     * Example: for a key with productId B and input [A, B, C] in that group, the result is [B, A,
     * C].
     */
    fun prioritizeProducts(products: List<STRProductItem>) {
        productData.products?.keys?.forEach { productGroup ->
            val productIds = products.filter { it.productGroupId == productGroup.productGroupId }
                as MutableList<STRProductItem>

            // Move the group's main product to the front
            val priorityIndex = productIds.indexOfFirst {
                // The group key carries both the group id and its main product id. Only the first
                // match moves, so any later duplicates keep their positions.
                it.productId == productGroup.productId
            }

            // A result of -1 means the main product is absent, and the list keeps the order of the
            // input.
            if (priorityIndex != -1) {
                // Removing the item and then inserting it at 0 shifts the others right while
                // keeping their relative order.
                val product = productIds.removeAt(priorityIndex)
                productIds.add(0, product)
            }

            // This overwrites the list parsed from JSON for this key. The keys themselves do not
            // change, so the iteration can go on.
            productData.products?.set(productGroup, productIds)
        }
    }
}
