// Stand-in for Koin 2's BeanDefinition under its obfuscated name; kind 1 is Single, 2 is Factory.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package bq

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

class a_2<T>(
    scope: jq.d_2,
    type: KClass<*>,
    qualifier: Qualifier?,
    definition: (jq.b_2, DefinitionParameters) -> T,
    kind: Int,
    options: Options
) {
    /**
     * Secondary types are always left empty, so only the primary type resolves this definition.
     */
    val real = BeanDefinition(
        scope.module.rootScope,
        type,
        qualifier,
        { parameters -> definition(jq.b_2(this), parameters) },
        if (kind == 2) Kind.Factory else Kind.Single,
        emptyList(),
        options
    )
}
