/*
 * Decodes product layer JSON and checks field mapping, fallbacks for missing or unreadable values,
 * a null result when there are no products, and how prioritizeProducts orders a group's items.
 */
package app.product

import android.app.Application
import android.graphics.Color
import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeltedorProductLayerItemTest {
    /**
     * The result is nullable because a layer with a missing or empty products list decodes to
     * null.
     */
    private fun decode(text: String) = Json.decodeFromString(PeltedorProductLayerItem, text)

    private fun item(id: String, group: String) =
        STRProductItem(id, group, id, "", null, 1f, null, "USD", null, emptyList())

    @Test
    fun layerDecodesItsProductGroupsAndFallsBackToDefaults() {
        // "many" is not a number, so the variant count falls back to 4. No success cart text is
        // given, so its default comes back.
        val layer = decode("""{"products":[{"product_group_id":"g1","product_id":"p2"}],"cta_t":"cta",""" +
            """"p_b_text":"Buy","p_b_bg_color":"#FF0000","max_v":"many"}""")!!
        assertEquals(listOf(SyncTarget("g1", "p2")), layer.productData.products!!.keys.toList())
        assertEquals(CtaType.CTA, layer.ctaType)
        assertEquals("Buy", layer.bottomSheetPurchaseButtonText)
        assertEquals(Color.RED, layer.bottomSheetPurchaseButtonBgColor.value)
        assertEquals(4, layer.bottomSheetMaxVariantCount)
        assertEquals("Go to Cart", layer.successButtonCartText)

        // Only group g1 is keyed, so x in g9 is dropped and the keyed p2 moves ahead of p1.
        layer.prioritizeProducts(listOf(item("p1", "g1"), item("x", "g9"), item("p2", "g1")))
        assertEquals(listOf("p2", "p1"), layer.productData.products!!.values.first().map { it.productId })
    }

    @Test
    fun layerWithoutProductsDecodesToNull() {
        assertNull(decode("""{"p_b_text":"Buy"}"""))
        assertNull(decode("""{"products":[]}"""))
    }
}
