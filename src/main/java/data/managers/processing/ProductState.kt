package data.managers.processing

import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.managers.product.STRProductItem

/**
 * Products fetched for the current stories and the product ids the stories ask for.
 */
internal class ProductState {
    val products = DataHolder<Set<STRProductItem>>(emptySet())
    val requestedProducts = DataHolder<Set<String>>(emptySet())

    fun update(stories: List<Story>, config: PeltedorConfig.ProductConfig) {
        synchronized(requestedProducts) {
            requestedProducts.value = stories.flatMap { it.products }.toSet()
        }
    }
}
