// Stand-in for Koin's parametersOf under an obfuscated name.
package go

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

object x {
    @JvmStatic
    fun E(vararg parameters: Any?): DefinitionParameters = parametersOf(*parameters)
}
