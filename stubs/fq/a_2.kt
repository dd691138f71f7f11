// Stand-in for Koin 2's Module under its obfuscated name: a is the root scope's definitions, a(override) makeOptions.
package fq

import org.koin.core.definition.Options
import org.koin.core.module.Module

class a_2(val module: Module) {
    val a: jq.d_2 = jq.d_2(module)

    fun a(override: Boolean): Options = module.makeOptions(override, false)
}
