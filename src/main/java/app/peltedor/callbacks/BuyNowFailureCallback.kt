package app.peltedor.callbacks

import data.managers.processing.PeltedorDataManager
import kotlinx.coroutines.launch

/**
 * Start callback of a conditional refresh: the component's state is already stored, so the queued
 * item ends as soon as it starts.
 */
internal class BuyNowFailureCallback(
    private val mode: Int,
    private val manager: PeltedorDataManager,
    private val payload: Any?
) : () -> Unit {
    override fun invoke() {
        manager.coroutineScope.launch { manager.setLoading(false) }
    }
}
