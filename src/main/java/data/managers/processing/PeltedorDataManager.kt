/*
 * Owns the shared state of the story data pipeline and walks a queue of refresh items through it.
 * enqueue launches a job per request. processPeltedorData parses a payload into the holders and
 * stores, then setLoading(false) calls startNext, which finishes the current item and launches the
 * next. Here the queue is read and changed only inside synchronized(queue).
 */
package data.managers.processing

import android.content.Context
import app.product.PeltedorItem
import com.fentavio.peltedor.PeltedorInit
import com.fentavio.peltedor.PeltedorTracker
import data.managers.network.DataSource
import data.managers.network.NetworkQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json

/**
 * Runs the refresh queue one item at a time: setLoading(false) ends the current item and starts the
 * next one; clear drops the whole queue.
 */
internal class PeltedorDataManager(
    val context: Context,
    var peltedorInit: PeltedorInit
) {
    /**
     * SupervisorJob keeps one failed job from cancelling the scope and the other jobs on it.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val tracker = PeltedorTracker()
    val jsonParser = Json(builderAction = JsonSettings)
    val localDataStore = LocalDataStore(context)
    val networkQueue = NetworkQueue(NetworkResultHandler(this), NetworkFailureHandler(this))
    val store = ConditionStore()

    val userPayloadHolder = DataHolder<String?>(null)
    val userDataHolder = DataHolder<StoryGroupsResponse?>(null)
    val peltedorDataHolder = DataHolder<StoryGroupsResponse?>(null)

    var lastUpdate: Long = 0L

    private val queue = QueueState()
    private val products = ProductState()
    private val stories = StoryStore()

    fun queueState() = queue

    fun productState() = products

    fun storyStore() = stories

    fun enqueue(type: QueueItemType, onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) {
        RefreshDataJob(type, onSuccess, onFailure, this).run(coroutineScope)
    }

    fun processPeltedorData(response: DataResponse) {
        val data = response.data
        val parsed = parseUserData(data)
        // On a parse failure, clear empties the queue and fires the current item's onFailure.
        // Otherwise the stores are filled before setLoading(false) starts the next item.
        if (parsed == null) {
            clear("Peltedor data parse failed")
            return
        }
        synchronized(peltedorDataHolder) {
            peltedorDataHolder.value = parsed
        }
        storyStore().updateStories(parsed.stories)
        productState().update(parsed.stories, peltedorInit.config.product)
        // A Local response came from localDataStore already, so only data from other sources is
        // written back.
        if (response.source != DataSource.Local) {
            localDataStore.write(LocalDataStore.dataKey(peltedorInit.peltedorId), data)
        }
        setLoading(false)
    }

    /**
     * A null payload and any decoding exception both give null.
     */
    fun parseUserData(payload: String?): StoryGroupsResponse? {
        if (payload == null) return null
        return try {
            jsonParser.decodeFromString(StoryGroupsResponse.serializer(), payload)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns false for an id that storyStore lacks. Otherwise returns true as soon as the job is
     * launched, before it finishes.
     */
    fun updateStoryCondition(item: PeltedorItem): Boolean {
        val story = storyStore().find(item.id) ?: return false
        UpdateStoryConditionJob(this, story).run(coroutineScope)
        return true
    }

    fun setLoading(loading: Boolean) {
        if (!loading) startNext()
    }

    fun clear(errorMessage: String?) {
        val current = synchronized(queue) {
            val current = queue.current
            queue.items.clear()
            queue.current = null
            current
        }
        // Runs after the lock is released. A null errorMessage clears silently, and onSuccess is
        // never called here.
        if (errorMessage != null) current?.onFailure?.invoke()
    }

    private fun startNext() {
        val (finished, next) = synchronized(queue) {
            // Non-local return from startNext: with no current item, as after clear, nothing
            // happens.
            val current = queue.current ?: return
            queue.items.remove(current)
            // A chained next goes first, else the oldest remaining item. With [A, B, C], A current
            // and A.next null, A is removed and B starts. Marking the new item with state 1 keeps
            // removePending from dropping it.
            val next = current.next ?: queue.items.firstOrNull()
            next?.let {
                it.state = 1
            }
            queue.current = next
            current to next
        }
        finished.onSuccess?.invoke()
        next?.let { ProcessQueueItemJob(this, it).run(coroutineScope) }
    }
}
