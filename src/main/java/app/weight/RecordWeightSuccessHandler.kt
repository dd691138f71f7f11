/*
 * Success callback for a weight record: logs the response, passes the app's FirebaseAnalytics
 * instance and the user_update_weight event name to AnalyticsLogger.o, then calls
 * showWeightResult(-1) on the view.
 */
package app.weight

import ae.AnalyticsLogger
import nq.Logger
import app.remote.response.EmptyResponse
import com.pelmevio.PelmeVioApp
import com.google.firebase.analytics.FirebaseAnalytics

class RecordWeightSuccessHandler(val presenter: WeightPresenter) : (EmptyResponse) -> Unit {
    override fun invoke(p1: EmptyResponse) {
        Logger.info("recordWeight: success $p1")
        AnalyticsLogger.o(
                FirebaseAnalytics.getInstance(PelmeVioApp.instance),
                "user_update_weight"
        )
        presenter.view.showWeightResult(-1)
    }
}
