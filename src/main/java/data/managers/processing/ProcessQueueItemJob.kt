/*
 * Runs a single queue item inside a coroutine on the given scope. Each item type either loads
 * cached story data, adds a network request to the manager's queue, parses user data, or refreshes
 * product state. The branch then ends by calling clear or setLoading(false) on the manager.
 * Network branches only add the request and return, so their outcome is handled elsewhere.
 */
package data.managers.processing

import data.managers.network.DataSource
import data.managers.network.ProductFallbackRequest
import data.managers.network.StorylyDataRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProcessQueueItemJob(
    private val manager: PeltedorDataManager,
    private val queueItem: QueueItem
) {
    fun run(scope: CoroutineScope) {
        scope.launch {
            // The timestamp is taken before the branch runs, so it is recorded even when the item
            // later clears or fails.
            manager.lastUpdate = System.currentTimeMillis()

            when (queueItem.type) {
                QueueItemType.PeltedorLocalData -> {
                    // If stories are already held, the manager is cleared before the cache is
                    // read.
                    if (!manager.peltedorDataHolder.get()?.stories.isNullOrEmpty()) {
                        manager.clear(null)
                    }

                    val localDataStore = manager.localDataStore
                    val peltedorId = manager.peltedorInit.peltedorId
                    // Data and metadata are stored under keys derived from peltedorId. Missing data
                    // means there is no cache for this id.
                    val localData = localDataStore.read(LocalDataStore.dataKey(peltedorId))?.let { data ->
                        val rawMetadata = localDataStore.read(LocalDataStore.metadataKey(peltedorId))
                        // Data with no metadata is still used. It is passed on with null metadata.
                        if (rawMetadata == null) {
                            DataResponse(data, DataSource.Local, null)
                        } else {
                            // Cached metadata is optional, a broken entry is ignored
                            val metadata = try {
                                localDataStore.json.decodeFromString(DataMetadata.serializer(), rawMetadata)
                            } catch (e: Exception) {
                                null
                            }
                            DataResponse(data, DataSource.Local, metadata)
                        }
                    }

                    // No cached data for this peltedorId counts as nothing to load. The manager
                    // clears without an error message.
                    if (localData == null) {
                        manager.clear(null)
                    } else {
                        manager.processPeltedorData(localData)
                    }
                }
                QueueItemType.PeltedorData -> {
                    // The request uses the user payload held right now. A later change to the
                    // payload needs a new queue item.
                    val request = StorylyDataRequest(
                        manager.context,
                        manager.peltedorInit,
                        manager.userPayloadHolder.get()
                    )
                    manager.networkQueue.add(request)
                }
                QueueItemType.ProductFallbackUpdate -> {
                    if (manager.peltedorInit.config.product.isFallbackEnabled) {
                        val productState = manager.productState()
                        // A fallback request goes out only when products were asked for and none
                        // are loaded yet. For example, 3 requested ids and 0 loaded products give
                        // a request for those 3 ids.
                        if (productState.requestedProducts.get().isNotEmpty() && productState.products.get().isEmpty()) {
                            val request = ProductFallbackRequest(
                                manager.context,
                                manager.peltedorInit,
                                manager.productState().requestedProducts.get().toList()
                            )
                            manager.networkQueue.add(request)
                            // Returning here skips the clear below. That clear handles a disabled
                            // fallback, nothing requested, or products already present.
                            return@launch
                        }
                    }
                    manager.clear(null)
                }
                QueueItemType.UserDataUpdate -> {
                    val userData = manager.parseUserData(manager.userPayloadHolder.get())
                    if (userData != null) {
                        // The holder is written under its own lock, which is the same lock
                        // NetworkResultHandler uses for product state.
                        synchronized(manager.userDataHolder) {
                            manager.userDataHolder.value = userData
                        }
                        // Product state is rebuilt before the story store is updated, and loading
                        // ends only after both steps.
                        manager.productState().update(userData.stories, manager.peltedorInit.config.product)
                        manager.storyStore().updateStories(userData.stories)
                        manager.setLoading(false)
                    } else {
                        manager.clear("Peltedor data parse failed for user data failed!")
                    }
                }
                // Persisting does no work here. It only checks that story data exists, and clears
                // if none does.
                QueueItemType.PeltedorDataPersist -> {
                    if (manager.peltedorDataHolder.get() == null) {
                        manager.clear(null)
                    } else {
                        manager.setLoading(false)
                    }
                }
                QueueItemType.ProductDataUpdate -> {
                    manager.productState().update(
                        manager.userDataHolder.get()?.stories ?: emptyList(),
                        manager.peltedorInit.config.product
                    )
                    manager.setLoading(false)
                }
                QueueItemType.ProductData -> {
                    manager.setLoading(false)
                }
                else -> {}
            }
        }
    }
}
