package app.di

import app.subscription.BillingHelper
import app.subscription.SubscriptionRepositoryHolder
import app.subscription.SubscriptionView
import com.pelmevio.screens.account.create.OnBoardAccountActivity
import com.pelmevio.screens.intro.IntroActivity
import com.pelmevio.screens.trialEnd.TrialEndReminderActivity
import com.pelmevio.subscription.SubscriptionPlansActivity
import com.pelmevio.subscription.SubscriptionPlansInAppActivity
import org.koin.core.module.Module
import org.koin.dsl.ScopeDSL
import trialreminder.TrialEndReminderPresenter
import trialreminder.TrialEndReminderView

/**
 * The onboarding profile, intro, paywall and trial-end screens' definitions, each in its screen's
 * scope.
 */
fun Module.onboardScopes() {
    scope<OnBoardAccountActivity>(ProfileScopeModule)
    scope<IntroActivity>(IntroScopeModule)
    scope<TrialEndReminderActivity> {
        scoped { (view: TrialEndReminderView) -> TrialEndReminderPresenter(view) }
    }
    scope<SubscriptionPlansActivity>(PaywallScope)
    scope<SubscriptionPlansInAppActivity>(PaywallScope)
}

/**
 * Both paywalls share one presenter type; the view arrives as a parameter.
 */
private val PaywallScope: ScopeDSL.() -> Unit = {
    scoped { SubscriptionRepositoryHolder(get(), get()) }
    scoped { (view: SubscriptionView) -> BillingHelper(view, get(), get()) }
}
