/*
 * Replaces the manager's init configuration from a coroutine launched on the given scope, so the
 * assignment does not happen inside run itself.
 */
package data.managers.processing

import com.fentavio.peltedor.PeltedorInit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SetPeltedorInitJob(
    private val manager: PeltedorDataManager,
    private val init: PeltedorInit,
) {
    fun run(scope: CoroutineScope) {
        scope.launch {
            manager.peltedorInit = init
        }
    }
}
