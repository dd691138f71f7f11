// Stand-in for koin-androidx-scope's fragment scope under a renamed name: one scope per fragment,
// closed when it is destroyed; get(parameters, class, qualifier) resolves from it.
package scopes

import androidx.fragment.app.Fragment
import org.koin.androidx.scope.getScopeId
import org.koin.androidx.scope.getScopeName
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

object RangeUtils {
    @JvmStatic
    fun scopeFor(fragment: Fragment): FragmentScope =
        FragmentScope(a1.a.lifecycleScope(fragment, fragment.getScopeId(), fragment.getScopeName()))

    class FragmentScope(val scope: Scope) {
        fun <T : Any> get(parameters: ParametersDefinition?, clazz: KClass<T>, qualifier: Qualifier?): T =
            scope.get(clazz, qualifier, parameters)
    }
}
