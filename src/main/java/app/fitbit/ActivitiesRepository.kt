package app.fitbit

import fitbit.FitbitDataService
import jalneza.AuthTokenStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fitbit data requests: the authorized service from the container, the stored token that gates
 * each request, and the subscriptions of the requests in flight.
 */
class ActivitiesRepository : KoinComponent {
    @JvmField
    val dataService: Lazy<FitbitDataService> = inject()

    @JvmField
    val disposables = io.reactivex.disposables.CompositeDisposable()

    fun getTokenStore(): AuthTokenStore = get()

    interface ActivitiesCallback {
        fun onSuccess(data: Any?)
        fun onError(error: Throwable?)
    }

    companion object {
        /**
         * Fitbit's date form, yyyy-MM-dd, in the device's time zone.
         */
        @JvmStatic
        fun formatDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))
    }
}
