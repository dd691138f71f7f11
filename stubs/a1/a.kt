// Stand-in for koin-androidx-scope's activity scope under its obfuscated name: one scope per activity, closed when it is destroyed; b(parameters, class, qualifier) is get.
package a1

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.scope.getScopeId
import org.koin.androidx.scope.getScopeName
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

object a {
    @JvmStatic
    fun R(activity: ComponentActivity): OwnerScope =
        OwnerScope(lifecycleScope(activity, activity.getScopeId(), activity.getScopeName()))

    /** The scope [scopeId] of [owner], made on first use and closed when the owner is destroyed. */
    fun lifecycleScope(owner: LifecycleOwner, scopeId: String, name: Qualifier): Scope {
        val koin = GlobalContext.get()
        koin.getScopeOrNull(scopeId)?.let { return it }
        val scope = koin.createScope(scopeId, name, owner)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scope.close()
        })
        return scope
    }

    class OwnerScope(val scope: Scope) {
        fun <T : Any> b(parameters: ParametersDefinition?, clazz: KClass<T>, qualifier: Qualifier?): T =
            scope.get(clazz, qualifier, parameters)
    }
}
