package app.brinonex

import app.events2.PeltedorEvent2
import app.product.Story2
import app.product.StoryGroup2
import com.fentavio.peltedor.PeltedorInit
import com.fentavio.peltedor.PeltedorTracker
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * State of the story on screen: its group, the story, the reader's locale and whether it is paused.
 */
class StoryViewModel(val eventManager: EventManager, val settings: Settings) {
    var peltedorGroupItem: StoryGroup2? = null
    var story: Story2? = null
    var isPaused = false
        private set

    fun pause() {
        isPaused = true
    }

    /** Plays the story again from its start. */
    fun reload() {
        story?.isLoaded = false
        isPaused = false
    }

    @get:JvmName("getOnPullDown\$peltedor_release")
    var onPullDown: (Boolean) -> Unit = {}

    /** Back to the story's start, not paused. */
    fun reset() = reload()

    companion object {
        @JvmField
        val delegatedProperties: Array<properties.PropertyRef<Any>> = emptyArray()
    }

    class Settings(val language: String?, val country: String?)

    class EventManager(private val tracker: PeltedorTracker, val peltedorInit: PeltedorInit?) {
        fun send(event: PeltedorEvent2, group: StoryGroup2?, story: Story2?) {
            tracker.sendEvent(event, buildJsonObject {
                put("group_id", group?.id)
                put("story_id", story?.id)
            })
        }
    }
}
