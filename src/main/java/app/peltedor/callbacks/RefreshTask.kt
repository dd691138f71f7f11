package app.peltedor.callbacks

import app.product.StoryGroupsData
import com.fentavio.peltedor.PeltedorView
import data.managers.processing.QueueItemType

/**
 * Hands the new group items to the view's group list.
 */
internal class RefreshTask(
    private val view: PeltedorView,
    private val data: StoryGroupsData?,
    private val uiModels: List<GroupItemUIModel?>,
    private val itemType: QueueItemType,
    private val mode: Int
) : Runnable {
    override fun run() {
        view.B?.setItems(uiModels)
    }
}
