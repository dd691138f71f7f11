// Stand-in for koin-androidx-scope's activity scope under its obfuscated name: one scope per activity, closed when it is destroyed; b(parameters, class, qualifier) is get.
package a1

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import org.koin.androidx.scope.getScopeId
import org.koin.androidx.scope.getScopeName
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

object a {
    @JvmStatic
    fun R(activity: ComponentActivity): OwnerScope {
        val koin = GlobalContext.get()
        val scopeId = activity.getScopeId()
        val existing = koin.getScopeOrNull(scopeId)
        if (existing != null) return OwnerScope(existing)
        val scope = koin.createScope(scopeId, activity.getScopeName(), activity)
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scope.close()
        })
        return OwnerScope(scope)
    }

    class OwnerScope(val scope: Scope) {
        fun <T : Any> b(parameters: ParametersDefinition?, clazz: KClass<T>, qualifier: Qualifier?): T =
            scope.get(clazz, qualifier, parameters)
    }
}
