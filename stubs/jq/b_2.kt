// Stand-in for Koin 2's Scope under its obfuscated name; b(parameters, class, qualifier), also named get, is get.
package jq

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class b_2(val scope: Scope) {
    fun <T : Any> b(parameters: (() -> Any?)?, type: KClass<T>, qualifier: Qualifier?): T =
        scope.get(type, qualifier, parameters?.let { { it() as DefinitionParameters } })

    fun <T : Any> get(parameters: (() -> Any?)?, type: KClass<T>, qualifier: Qualifier?): T = b(parameters, type, qualifier)
}
