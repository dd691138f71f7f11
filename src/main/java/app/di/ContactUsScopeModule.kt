/*
 * Declares the contact-us screen's scoped definitions: one dependencies object and a presenter
 * built around a view passed in.
 */
package app.di

import contactus.ContactUsPresenter
import contactus.ContactUsDependencies
import contactus.ContactUsView
import org.koin.dsl.ScopeDSL

/**
 * The presenter is resolved with the view as its definition parameter; both definitions live in
 * the resolving screen's scope.
 */
val ContactUsScopeModule: ScopeDSL.() -> Unit = {
    scoped { ContactUsDependencies(get(), get()) }
    scoped { (view: ContactUsView) -> ContactUsPresenter(view, get()) }
}
