/*
 * Hands Koin the ImageLoader object itself. Nothing is constructed, and the scope and parameters
 * go unused.
 */
package app.di

import app.image.ImageLoader
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ImageLoaderFactory : (Scope, DefinitionParameters) -> ImageLoader {

    override fun invoke(scope: Scope, params: DefinitionParameters) =
        ImageLoader


}
