package app.peltedor.callbacks

import com.fentavio.peltedor.PeltedorView
import data.managers.processing.QueueItemType
import data.sources.UpdateSource

/**
 * Updates story groups based on provided data.
 * Delegation handler for group update logic.
 */
internal class StoryGroupUpdateHandler(
    private val peltedorView: PeltedorView
) : (List<*>, QueueItemType, UpdateSource, Long) -> Unit {

    override fun invoke(
        data: List<*>,
        itemType: QueueItemType,
        source: UpdateSource,
        delay: Long
    ) {
        // Forwards all four arguments unchanged, including the delay.
        PeltedorView.k(peltedorView, data, itemType, source, delay)
    }
}
