// Stand-in for a merged class of library helpers under its obfuscated name: Koin's parametersOf (E) and
// kotlinx.coroutines' launch$default (C), kotlinx.serialization's Json builder function (h).
package go

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.serialization.json.Json

object x_2 {
    /** parametersOf */
    @JvmStatic
    fun E(vararg parameters: Any?): DefinitionParameters = parametersOf(*parameters)

    /** launch$default: bit 1 of defaults keeps the default context, bit 2 the default start. */
    @JvmStatic
    fun C(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int
    ): Job = scope.launch(if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context, block = block)

    /** Json { builderAction } */
    @JvmStatic
    fun h(builderAction: (ep.d_2) -> Unit): ep.a_2 = ep.a_2(Json { builderAction(ep.d_2(this)) })
}
