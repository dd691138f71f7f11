/*
 * Registers the DcFactory definition and a scoped social sign-up presenter built from a passed-in
 * view.
 */
package app.di

import org.koin.dsl.ScopeDSL
import pelmevio.auth.SocialSignUpPresenter
import pelmevio.auth.SocialSignUpView

val ReviewScopeModule: ScopeDSL.() -> Unit = {
    scoped(definition = DcFactory)
    scoped { (view: SocialSignUpView) -> SocialSignUpPresenter(view, get(), get()) }
}
