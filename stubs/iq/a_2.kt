// Stand-in for Koin 2's ScopeRegistry under its obfuscated name; c (also rootScope) is the root scope.
package iq

import org.koin.core.registry.ScopeRegistry

class a_2(val registry: ScopeRegistry) {
    fun c(): jq.b_2 = jq.b_2(registry.rootScope)

    fun rootScope(): jq.b_2 = c()
}
