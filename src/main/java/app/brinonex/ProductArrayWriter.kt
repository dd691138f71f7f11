/*
 * Appends one JSON object to a JSON array builder. The object is filled by serializing the layer
 * item's first product item with the view model's language and country.
 */
package app.brinonex

import app.product.PeltedorProductLayerItem
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlin.jvm.internal.Lambda

internal class ProductArrayWriter(
    private val itemSource: PeltedorProductLayerItem,
    private val viewModel: StoryViewModel
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(arrayBuilder: Any?): Any? {
        invoke(arrayBuilder as JsonArrayBuilder)
        return Unit
    }

    operator fun invoke(arrayBuilder: JsonArrayBuilder) {
        // If getFirstProductItem returns null, the object stays empty but is still added, so one
        // call always adds one element.
        val firstProductItem = buildJsonObject {
            itemSource.getFirstProductItem()?.serialize(this,
                viewModel.settings.language, viewModel.settings.country)
        }

        arrayBuilder.add(firstProductItem)
    }
}
