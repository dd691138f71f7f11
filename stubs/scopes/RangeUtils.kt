// Stand-in for koin-androidx-scope's fragment scope under a renamed name: one scope per fragment,
// closed when it is destroyed; get(parameters, class, qualifier) resolves from it.
package scopes

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import org.koin.androidx.scope.getScopeId
import org.koin.androidx.scope.getScopeName
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

object RangeUtils {
    @JvmStatic
    fun scopeFor(fragment: Fragment): FragmentScope {
        val koin = GlobalContext.get()
        val scopeId = fragment.getScopeId()
        koin.getScopeOrNull(scopeId)?.let { return FragmentScope(it) }
        val scope = koin.createScope(scopeId, fragment.getScopeName(), fragment)
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scope.close()
        })
        return FragmentScope(scope)
    }

    class FragmentScope(val scope: Scope) {
        fun <T : Any> get(parameters: ParametersDefinition?, clazz: KClass<T>, qualifier: Qualifier?): T =
            scope.get(clazz, qualifier, parameters)
    }
}
