// Stand-in for koin-androidx-scope's activity scope under its obfuscated name; the scope it hands back resolves with the obfuscated get form.
package a1

import androidx.activity.ComponentActivity
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

object a {
    @JvmStatic
    fun R(activity: ComponentActivity): OwnerScope = OwnerScope(activity.activityScope())

    class OwnerScope(val scope: Scope) {
        fun <T : Any> b(parameters: ParametersDefinition?, clazz: KClass<T>, qualifier: Qualifier?): T =
            scope.get(clazz, qualifier, parameters)
    }
}
