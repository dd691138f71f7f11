package app.di

import app.dashboard.DashboardFragment
import app.dashboard.DashboardPresenter
import app.dashboard.DashboardView
import app.dashboard.FitbitRepository
import app.steps.RecordInputDialog
import com.pelmevio.screens.main.MainActivity
import notifications.NotificationsSubscription
import org.koin.core.module.Module

/**
 * The main screen, its dashboard tab and the record dialog, each in its own scope; the push
 * registration is app-wide.
 */
fun Module.mainScopes() {
    single { NotificationsSubscription(get(), get()) }
    scope<MainActivity>(MainScopeModule)
    scope<DashboardFragment> {
        scoped { FitbitRepository(get(), get(), get(), get()) }
        scoped { (view: DashboardView) -> DashboardPresenter(view, get(), get(), get()) }
    }
    scope<RecordInputDialog>(XbDefinitions)
}
