/*
 * Sends a network result to the manager according to its type. Story bodies are processed by the
 * manager. Product bodies are decoded with the manager's jsonParser, mapped into product items and
 * stored in product state under a lock. Product state is then rebuilt against the current user
 * stories, and loading ends.
 */
package data.managers.processing

import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRProductVariant
import data.managers.network.NetworkResult
import data.managers.network.NetworkResult.Type

/**
 * Story data goes to processPeltedorData and product data is parsed into product state. Other
 * result types are ignored.
 */
internal class NetworkResultHandler(
    private val manager: PeltedorDataManager,
) : (NetworkResult) -> Unit {
    override fun invoke(it: NetworkResult) {
        with(manager) {
            when (it.type) {
                Type.PeltedorData -> {
                    processPeltedorData(it.body)
                }

                Type.ProductData -> {
                    val response = it.body
                    // An empty peltedorId clears with an error and also skips setLoading(false)
                    // below.
                    if (peltedorInit.peltedorId.isEmpty()) {
                        clear("Please set peltedorId to a valid value. peltedorId is ${peltedorInit.peltedorId}")
                    } else {
                        // Don't overwrite products that are already loaded
                        if (productState().products.get().isEmpty()) {
                            // A null body and a decode exception both give a null result. A null
                            // result leads to the clear call further down.
                            val result = response.data?.let { data ->
                                try {
                                    jsonParser.decodeFromString(ProductResponse.serializer(), data)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            }

                            // Assign fetched products to product state
                            if (result != null) {
                                val productState = productState()
                                // Missing text fields become empty strings and a missing price
                                // becomes 0.0F. A missing salesPrice stays null, and missing
                                // variants become an empty list.
                                val products = result.products?.map { product ->
                                    STRProductItem(
                                        product.productId ?: "",
                                        product.productGroupId ?: "",
                                        product.title ?: "",
                                        product.url ?: "",
                                        product.desc,
                                        product.price?.toFloat() ?: 0.0F,
                                        product.salesPrice?.toFloat(),
                                        product.currency ?: "",
                                        product.imageUrls,
                                        product.variants?.map { variant ->
                                            STRProductVariant(variant.name ?: "", variant.value ?: "").apply {
                                                order = variant.order
                                            }
                                        } ?: emptyList()
                                    ).apply {
                                        accountId = product.accountId
                                        id = product.id
                                    }
                                }?.toSet() ?: emptySet()

                                // The lock is taken on the same holder object that
                                // ProcessQueueItemJob locks when it writes user data.
                                synchronized(productState.products) {
                                    productState.products.value = products
                                }

                                // This uses the user stories already held, or an empty list if no
                                // user data has been parsed yet.
                                productState().update(
                                    userDataHolder.get()?.stories ?: emptyList(),
                                    peltedorInit.config.product
                                )
                            }
                            if (result == null) {
                                clear("Peltedor product data parse failed")
                            }
                        }

                        // This is reached when products were already loaded, after a successful
                        // parse, and also after a failed parse that has just cleared.
                        setLoading(false)
                    }
                }

                else -> {}
            }
        }
    }
}
