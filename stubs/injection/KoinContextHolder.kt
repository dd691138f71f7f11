// Stand-in for a pool of library helpers the shrinker merged under a renamed name: contextOf is
// Koin's ComponentCallbacks.getKoin (its container's root scope resolves definitions), paramsOf is
// Kotlin's mapOf.
package injection

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

object KoinContextHolder {
    @JvmStatic
    fun contextOf(callbacks: ComponentCallbacks): Context = Context(callbacks.getKoin())

    @JvmStatic
    fun <K, V> paramsOf(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)

    class Context(koin: org.koin.core.Koin) {
        val container: Container = Container(koin)
    }

    class Container(private val koin: org.koin.core.Koin) {
        fun rootScope(): RootScope = RootScope(koin)
    }

    class RootScope(private val koin: org.koin.core.Koin) {
        fun <T : Any> get(parameters: ParametersDefinition?, clazz: KClass<T>, qualifier: Qualifier?): T =
            koin.get(clazz, qualifier, parameters)
    }
}
