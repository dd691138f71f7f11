// Stand-in for Koin 2's root ScopeDefinition of a module under its obfuscated name; a(scope, bean) saves a definition.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package jq

import org.koin.core.module.Module
import org.koin.core.module.addDefinition

class d_2(val module: Module) {
    companion object {
        fun a(scope: d_2, definition: bq.a_2<*>) = scope.module.definitions.addDefinition(definition.real)
    }
}
