/*
 * Registers a scoped media repository and a presenter that gets its view as a parameter.
 */
package app.di

import media.MediaPresenter
import media.MediaRepository
import media.MediaView
import org.koin.dsl.ScopeDSL

val MediaScopeModule: ScopeDSL.() -> Unit = {
    scoped { MediaRepository(get(), get()) }
    scoped { (view: MediaView) -> MediaPresenter(view, get()) }
}
