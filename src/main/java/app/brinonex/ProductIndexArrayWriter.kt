/*
 * Appends one JSON object to a JSON array builder. The object is filled by serializing the layer
 * item's first product item with the view model's language, its country and the index fixed at
 * construction.
 */
package app.brinonex

import app.product.PeltedorProductLayerItem
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlin.jvm.internal.Lambda

internal class ProductIndexArrayWriter(
    private val itemSource: PeltedorProductLayerItem,
    private val viewModel: StoryViewModel,
    private val index: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(arrayBuilder: Any?): Any? {
        invoke(arrayBuilder as JsonArrayBuilder)
        return Unit
    }

    operator fun invoke(arrayBuilder: JsonArrayBuilder) {
        // A null first product item leaves the object empty, and it is still added. Each call adds
        // exactly one element.
        val firstProductItem = buildJsonObject {
            itemSource.getFirstProductItem()?.serialize(this,
                viewModel.settings.language, viewModel.settings.country, index)
        }

        arrayBuilder.add(firstProductItem)
    }
}
