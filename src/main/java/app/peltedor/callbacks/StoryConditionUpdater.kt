package app.peltedor.callbacks

import app.product.PeltedorItem
import data.managers.processing.PeltedorDataManager

/**
 * Updates story condition data when re-evaluation is requested.
 * Delegates to the data manager for actual processing.
 */
internal class StoryConditionUpdater(
    private val dataManager: PeltedorDataManager
) : (PeltedorItem) -> Boolean {

    /**
     * Returns whatever the data manager reports for this item. No work is done here.
     */
    override fun invoke(peltedorItem: PeltedorItem): Boolean =
        dataManager.updateStoryCondition(peltedorItem)
}
