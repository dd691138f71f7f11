/*
 * Drives the record input dialog: it reads today's floors and step totals from Health Connect and
 * uploads a new record for a group. Each read first checks its own permission and returns zero
 * when it is missing. Otherwise it queries a window that runs from local midnight to one minute
 * before the next local midnight. An upload builds its request on the IO scheduler, dismisses the
 * view on success, logs failures through ErrorLogger and always ends with RefreshRunnable. Its
 * subscription is registered through addDisposable.
 */
package app.steps

import com.pelmevio.remote.model.request.RecordRequest
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import ui.base.BasePresenter
import com.pelmevio.healthConnect2.HealthConnectManager
import app.callbacks2.LambdaMapper
import app.errors.LambdaAdapter
import nq.Logger

class RecordScreenPresenter(
    view: RecordInputDialog,
    val interactor: RecordInteractor,
    val healthConnectManager: HealthConnectManager
) : BasePresenter<AddActivityListener>(view) {

    /**
     * A missing permission and a day with no floors both return 0.0, so callers cannot tell them
     * apart.
     */
    suspend fun readFloorsInputs(): Double {
        val permissions = healthConnectManager.getGrantedPermissions()
        if (!permissions.contains(l1.a_2.a_3.a(n1.w_2::class))) {
            return 0.0
        }
        // Window starts at local midnight and ends one minute before the next local midnight, e.g. 00:00 to 23:59.
        val startOfDay = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
        // The day is added on the zoned value before converting to an Instant, so the end stays at
        // the next local midnight even on days that are not 24 hours long.
        val endTime = startOfDay.plusDays(1).toInstant()
            .minus(1, ChronoUnit.MINUTES)
        Logger.debug(
            "healthConnect: Granted Permissions: FloorsClimbedRecord Local startOfDay: " + startOfDay.toInstant().toEpochMilli() + "  " +
                    "endTime:" + endTime.toEpochMilli()
        )

         return healthConnectManager.readFloorByPackageId(startOfDay.toInstant(), endTime)
    }

    suspend fun readStepsInputs(): Long {

        val permissions = healthConnectManager.getGrantedPermissions()
        // This works like the floors read but checks the permission for n1.s0_2 and returns 0L.
        if (!permissions.contains(l1.a_2.a_3.a(n1.s0_2::class))) {
            return 0L
        }
        val startOfDay = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
        val endTime = startOfDay.plusDays(1).toInstant()
            .minus(1, ChronoUnit.MINUTES)
        Logger.debug(
            "healthConnect: Granted Permissions: Local startOfDay: " + startOfDay.toInstant().toEpochMilli() + "  " +
                    "endTime:" + endTime.toEpochMilli()
        )
        return healthConnectManager.readStepsByPackageId(startOfDay.toInstant(), endTime)
    }

    /**
     * The note is sent in the request's autoSync field.
     */
    fun uploadRecord(groupId: Int, value: Int, type: MetricType, note: String?) {
        // Loading is shown before the request is built, because the network call only runs once
        // the Single is subscribed.
        view.showLoading()
        // send the record, then dismiss on success, log on error and run the final action
        val uploadSingle = rx.RxUtils.subscribeOnIo(
            gn.g_2(io.reactivex.Single.just(Unit), LambdaMapper(25) { _: Unit ->
                val request = RecordRequest(
                    type = type.name.lowercase(Locale.ROOT),
                    value = value.toString(),
                    autoSync = note
                )
                // Type goes out lowercased with the root locale and value as a decimal string,
                // e.g. 42 becomes "42".
                interactor.authorizedService.addRecord(groupId, request)
            })
        )
        // The callbacks below run on the scheduler returned by sm.a_2.a().
        val scheduledSingle = uploadSingle.observeOn(sm.a_2.a())
        val successSingle = scheduledSingle.doOnSuccess(LambdaAdapter(10) {
            view.onDismiss()
        })
        // A failure is only logged, and the view is not dismissed.
        val errorSingle = successSingle.doOnError(LambdaAdapter(4, ErrorLogger))
        // doFinally runs RefreshRunnable with code 0 after success, after an error or when the
        // subscription is disposed.
        addDisposable(rx.RxUtils.subscribe(errorSingle.doFinally(RefreshRunnable(this, 0))))
    }

    /**
     * Logs only the throwable's message after the prefix, so a null message is printed as "null".
     */
    companion object ErrorLogger: (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Logger.error("error_occured>>>" + throwable.message)
        }
    }

}
