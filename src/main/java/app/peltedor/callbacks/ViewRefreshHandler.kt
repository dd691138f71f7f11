package app.peltedor.callbacks

import android.os.Handler
import android.os.Looper
import com.fentavio.peltedor.PeltedorView
import app.product.StoryGroupsData
import data.managers.processing.QueueItemType

/**
 * Triggers view refresh after data updates.
 * Converts story groups to UI models and posts to main thread.
 */
internal class ViewRefreshHandler(
    private val peltedorView: PeltedorView
) : (StoryGroupsData?, QueueItemType) -> Unit {

    /**
     * May be called off the main thread, so the refresh itself is posted to the main looper.
     */
    override fun invoke(data: StoryGroupsData?, itemType: QueueItemType) {
        val view = peltedorView
        // Null data is treated the same as an empty group list.
        val storyGroups = data?.storyGroups ?: emptyList()
        
        // Convert groups to UI models, falling back to null placeholders
        var uiModels: ArrayList<GroupItemUIModel?> = ArrayList(
            storyGroups.map { it.groupItem() }
        )
        
        // An empty result becomes four null entries, so the refresh always receives a non-empty
        // list.
        if (uiModels.isEmpty()) {
            uiModels = ArrayList(List(4) { null })
        }
        
        // Post refresh task to main thread
        Handler(Looper.getMainLooper()).post(
            RefreshTask(view, data, uiModels, itemType, 1)
        )
    }
}
