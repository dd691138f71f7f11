/*
 * Adds the splash scope's definitions: one interactor and one presenter per scope instance, and
 * the presenter requires a SplashContract.View parameter.
 */
package app.di

import org.koin.dsl.ScopeDSL
import splash.SplashContract
import splash.SplashInteractor
import splash.SplashPresenter

val EcDefinitions: ScopeDSL.() -> Unit = {
    scoped { SplashInteractor(get(), get(), get()) }
    scoped { (view: SplashContract.View) -> SplashPresenter(view, get(), get()) }
}
