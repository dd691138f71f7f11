/*
 * Builds a RateUsHelper whose preferences come from the definition registered under the name
 * rateUsPrefs. A lookup without that qualifier would not select the named definition.
 */
package app.di

import pelmevio.dialog2.RateUsHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RateUsPrefsFactory : (Scope, DefinitionParameters) -> RateUsHelper {

    override fun invoke(scope: Scope, params: DefinitionParameters) =
        RateUsHelper(preferences = scope.get(qualifier = named(name = "rateUsPrefs")))

}
