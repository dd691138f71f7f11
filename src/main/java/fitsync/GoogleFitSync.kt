/*
 * Pushes today's activity totals to the backend as records, one per running challenge group. Each
 * sync method picks a record type and a source code and passes them to postToRunningGroups. That
 * method fetches the user's groups, keeps those whose challenge has started and not ended, posts a
 * record to each, and logs how many were sent. checkSubscription fetches the current user, stores
 * the user in the preferences and reports the subscribed flag. All requests run on the io
 * scheduler, and results arrive through callbacks.
 */
package fitsync

import app.fitbit.ActivitiesRepository
import app.fitbit.FitbitSyncService
import app.remote.api.ApiService
import app.user.prefs.UserPrefs
import com.pelmevio.healthConnect2.HealthConnectManager
import com.pelmevio.remote.model.request.RecordRequest
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import nq.Logger

/**
 * Sends today's totals of the connected health source as records to every running challenge of the
 * user: steps and water read from Google Fit, or steps, floors and water from Fitbit.
 */
class GoogleFitSync(
    val preferences: UserPrefs,
    private val apiService: ApiService,
    val healthConnectManager: HealthConnectManager
) {
    /**
     * False when the sync was started by the alarm rather than from a screen.
     */
    var isManualSync = true

    /**
     * Told whether the backend counts the user as subscribed.
     */
    interface SubscriptionCheck {
        fun onChecked(isSubscribed: Boolean)
    }

    fun checkSubscription(callback: SubscriptionCheck) {
        apiService.getCurrentUserV2()
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                preferences.setUserData(response.data)
                // A null isSubscribed counts as not subscribed.
                callback.onChecked(response.data.isSubscribed == true)
            }, { error ->
                Logger.tag("GoogleFit").debug("checkSubscription error: $error")
                // A failed request is reported as not subscribed, so the checkers in this package
                // stop the service or fall back to billing instead of syncing.
                callback.onChecked(false)
            })
    }

    fun syncSteps(steps: Int) {
        postToRunningGroups("steps", steps, GOOGLE_FIT)
    }

    fun syncGlasses(glasses: Int) {
        postToRunningGroups("water", glasses, GOOGLE_FIT)
    }

    fun syncWithFitbit() {
        val fitbit = FitbitSyncService.getInstance()
        fitbit.apiClient.dataService.value
            .getActivities(ActivitiesRepository.formatDate(System.currentTimeMillis()))
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                postToRunningGroups("steps", response.summary.steps, FITBIT)
                postToRunningGroups("floors", response.summary.floors, FITBIT)
            }, { error ->
                Logger.tag("GoogleFit").debug("Fitbit activities error: $error")
            })
        // Water comes from a separate request from the activities call, so either one can post
        // without the other. milliliters / GLASS_ML is integer division: 1300 ml gives 5 glasses.
        fitbit.fetchWaterIntake(1) { milliliters ->
            postToRunningGroups("water", milliliters / GLASS_ML, FITBIT)
        }
    }

    /**
     * A null data list gives no groups, and groups with a null id are skipped. Because of toList,
     * one failed addRecord fails the whole batch, so only the error line is logged and no count.
     */
    private fun postToRunningGroups(type: String, value: Int, source: String) {
        apiService.getGroups()
            .subscribeOn(Schedulers.io())
            .flatMapObservable { response ->
                Observable.fromIterable(
                    response.data.orEmpty()
                        .filter { it.hasStartedChallenge() && !it.hasEndedChallenge() }
                        .mapNotNull { it.id }
                )
            }
            .flatMapSingle { groupId ->
                apiService.addRecord(groupId, RecordRequest(type, value.toString(), null, source))
            }
            .toList()
            .subscribe({ sent ->
                Logger.tag("GoogleFit").debug("synced $type $value to ${sent.size} groups, manual: $isManualSync")
            }, { error ->
                Logger.tag("GoogleFit").debug("sync $type error: $error")
            })
    }

    companion object {
        private const val GOOGLE_FIT = "10"
        private const val FITBIT = "11"
        private const val GLASS_ML = 250
    }
}
