/*
 * Builds the connection presenter: the view comes from the first definition parameter, which must
 * be supplied when the presenter is requested, and the interactor is resolved from the scope.
 */
package app.di

import connection.ConnectionPresenter
import connection.ConnectionView
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConnectionPresenterFactory : (Scope, DefinitionParameters) -> ConnectionPresenter {

    override fun invoke(scope: Scope, params: DefinitionParameters): ConnectionPresenter {
        val (view: ConnectionView) = params

        return ConnectionPresenter(
            view = view,
            interactor = scope.get(),
        )
    }

}
