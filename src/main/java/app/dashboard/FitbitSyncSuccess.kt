/*
 * On sync success, it passes an empty Bundle and "user_steps_sync" to FirebaseAnalytics' a for the
 * app instance. It then sends "Success" under "FitbitSync" and asks the presenter to
 * refreshGroupDashboard.
 */
package app.dashboard

import android.os.Bundle
import com.pelmevio.PelmeVioApp
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Lambda

internal class FitbitSyncSuccess(private val presenter: DashboardPresenter) : Lambda<Any>(1),
    (Any?) -> Any {

    override fun invoke(p: Any?): Any {
        FirebaseAnalytics
            .getInstance(PelmeVioApp.get())
            .a(Bundle(), "user_steps_sync")
        nq.a_2.d("FitbitSync").a("Success")
        presenter.refreshGroupDashboard()
        return Unit
    }
}
