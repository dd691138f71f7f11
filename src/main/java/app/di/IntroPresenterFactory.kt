/*
 * Builds the intro presenter from only the IntroView passed as the first definition parameter;
 * nothing is resolved from the scope.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ui.intro.IntroPresenter
import ui.intro.IntroView

internal object IntroPresenterFactory : (Scope, DefinitionParameters) -> IntroPresenter {

    override fun invoke(scope: Scope, params: DefinitionParameters): IntroPresenter {
        val (view: IntroView) = params

        return IntroPresenter(introView = view)
    }
}
