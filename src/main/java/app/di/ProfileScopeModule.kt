package app.di

import contactus.ContactUsPresenter
import contactus.ContactUsRepository
import contactus.ContactUsView
import org.koin.dsl.ScopeDSL

/**
 * There is one repository per scope, and the presenter takes its view as a parameter.
 */
val ContactUsScopeModule: ScopeDSL.() -> Unit = {
    scoped { ContactUsRepository(get()) }
    scoped { (view: ContactUsView) -> ContactUsPresenter(view, get()) }
}
