// Stand-in for Koin 2's parametersOf under a renamed name.
package parameters

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

fun parametersFor(vararg parameters: Any?): DefinitionParameters = parametersOf(*parameters)
