/*
 * Registers the sign-in screens' definitions in a Koin module, one scope per screen, so each
 * screen gets its own instances that live as long as its scope. Some scopes take a prepared
 * definition block, others declare their definitions inline.
 */
package app.di

import auth.AuthDependencies
import auth.SignUpPresenter
import auth.SignUpView
import com.pelmevio.screens.confirmation.email.EmailConfirmationActivity
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.screens.password.create.CreateNewPasswordActivity
import com.pelmevio.screens.password.reset.ResetPasswordActivity
import com.pelmevio.screens.sign_up.SignUpActivity
import com.pelmevio.screens.social_sign_up.SocialSignUpActivity
import com.pelmevio.screens.splash.SplashActivity
import org.koin.core.module.Module

/**
 * The sign-in screens' presenters and interactors, each set in the scope of the screen that
 * resolves it.
 */
fun Module.authScopes() {
    scope<SplashActivity> {
        scoped(definition = SplashInteractorFactory)
        scoped(definition = SplashPresenterFactory)
    }
    scope<LoginActivity>(RbDefinitions)
    scope<SocialSignUpActivity>(ReviewScopeModule)
    scope<SignUpActivity> {
        scoped { AuthDependencies(get(), get(), get()) }
        // The view is passed as a parameter when the presenter is resolved; the other two
        // arguments are resolved from this scope by type.
        scoped { (view: SignUpView) -> SignUpPresenter(view, get(), get()) }
    }
    scope<EmailConfirmationActivity>(EmailConfirmationScopeModule)
    scope<ResetPasswordActivity>(ResetPasswordScopeModule)
    scope<CreateNewPasswordActivity> {
        scoped(definition = AccountInteractorFactory)
        scoped(definition = ChangePasswordPresenterFactory)
    }
}
