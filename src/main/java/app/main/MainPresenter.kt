/*
 * Drives the main screen: on reset it registers the device for push notifications and decides
 * whether to show the rate-us dialog, and on request it gathers today's health readings into one
 * HealthConnectResponse passed to a caller-supplied callback. The rate-us path stores a reshow
 * schedule from remote config in rateUsHelper, checks three preference flags, then after a
 * ten-second timer compares a stored or computed due time with now and tells the view to show or
 * hide the dialog. The health path reads the granted permission set once and passes it to four
 * read methods in turn, each of which returns zero when its own permission is absent.
 */
package app.main

import app.remote.api.ApiService
import ui.base.BasePresenter
import com.google.firebase.messaging.FirebaseMessaging
import config.RemoteConfig
import com.pelmevio.healthConnect2.HealthConnectManager
import healthconnect.HealthConnectResponse
import json.JsonSerializer
import n1.s0_2
import n1.t0_2
import n1.w0_2
import n1.w_2
import notifications.NotificationsSubscription
import app.user.prefs.UserPrefs
import pelmevio.dialog2.RateUsHelper
import pelmevio.dialog2.ReshowConfig
import app.user.repository.UserRepository
import io.reactivex.Observable
import app.ui.util.UiHelper
import app.util.DateUtils2
import java.time.Instant
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException

/**
 * Presenter for a MainView; the view goes to BasePresenter and is reached here through its
 * inherited view property.
 */
class MainPresenter(
    view: MainView,
    private val notificationsSubscription: NotificationsSubscription,
    private val rateUsHelper: RateUsHelper,
    val usersRepository: UserRepository,
    private val preferenceData: UserPrefs,
    val authorizedService: ApiService,
    private val healthConnectManager: HealthConnectManager
) : BasePresenter<MainView>(view) {

    /**
     * Runs after the base reset, so push registration and rate-us scheduling both happen again on
     * every reset.
     */
    override fun reset() {
        super.reset()
        subscribeForPushNotifications()
        initRateUsDialog2()
    }


    /**
     * Uses the stored token when there is one; otherwise it fetches a token asynchronously and
     * registers only if the fetch succeeds, so a failed fetch leaves the device unregistered until
     * the next reset.
     */
    private fun subscribeForPushNotifications() {
        nq.a_2.d(notificationsSubscription.tag).a("subscribeForPushNotifications()")

        // A missing stored token becomes an empty string, so it takes the same fetch path as an
        // empty one.
        var fcmToken = ""
        (notificationsSubscription.prefs.getString("fcm_token") ?: "").also { fcmToken = it }
        nq.a_2.d(notificationsSubscription.tag).a("setupDeviceToken(), fcmToken: $fcmToken")

        if (fcmToken.isNullOrEmpty()) {
            // Registration here happens later, in the completion listener, after this method has
            // already returned.
            FirebaseMessaging.getInstance().c()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        fcmToken = task.result
                        notificationsSubscription.register(newDeviceToken = task.result)
                    }
                }
        } else {
            notificationsSubscription.register(newDeviceToken = fcmToken)
        }
    }


    /**
     * The schedule is set before the flag check, so rateUsHelper holds a config even when the
     * dialog ends up disabled.
     */
    private fun initRateUsDialog2() {
        val rateUsTiming = RemoteConfig.getInstance().getString("rate_us_timing")
        val rateUsTimingConfig =
            JsonSerializer().fromJson(
                ReshowConfig.Release::class.java,
                rateUsTiming
            )
        nq.a_2.a("getRateUsTiming: rateUsTimingConfig: $rateUsTimingConfig")
        // Default Release values are used when the remote string deserializes to null.
        val reshowConfig = rateUsTimingConfig ?: ReshowConfig.Release()

        rateUsHelper.reshowConfig = reshowConfig

        // All three flags must be true for the dialog to be considered; if any is false the view
        // disables rate-us and no timer is started.
        if (!preferenceData.isAutoWeightDetectionPopupShown() || !preferenceData.getBoolean("paywall displayed", false) || !preferenceData.getFlag(UiHelper.buildPopupKey())) {
            view.disableRateUs()
            return
        }

        // The check runs once, ten seconds after this call; the timer's emitted value is ignored.
        Observable.timer(10, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(sm.a_2.a())
            .doOnNext {
                // Once this flag is true, the check neither shows nor hides the dialog.
                val isPreviousStoryOpened = preferenceData.getBoolean("peltedor_story_open", false)
                if (!isPreviousStoryOpened) {
                    val userCreateDate = preferenceData.getString("user_created_at")
                    nq.a_2.a("CheckUser Create Date: UserCreateDate: $userCreateDate UserData: ${preferenceData.getUserData()?.createdAt} convert to : ${preferenceData.getUserData()?.createdAt?.let { DateUtils2.serverDateFormat.parse(it) }}")
                    val calendar = Calendar.getInstance()
                    nq.a_2.b("Check Rate us dialog shouldShowRateDialog scheduledState: ${rateUsHelper.state}")
                    // Maps the helper's stored state to a delay in days; any state outside 0 to 4
                    // uses firstShow.
                    val scheduleDays = when (rateUsHelper.state) {
                        0 -> rateUsHelper.reshowConfig.firstShow
                        1 -> rateUsHelper.reshowConfig.firstShowPro
                        2 -> rateUsHelper.reshowConfig.notNowReshowAfter
                        3 -> rateUsHelper.reshowConfig.likeReshowAfter
                        4 -> rateUsHelper.reshowConfig.dislikeReshowAfter
                        else -> rateUsHelper.reshowConfig.firstShow
                    }
                    // -1 means no reminder timestamp is stored, so the due time is derived from
                    // the start date plus scheduleDays instead.
                    var scheduledTimestamp = rateUsHelper.preferences.getLong("key_remind_timestamp", -1)

                    if (scheduledTimestamp == -1L) {
                        nq.a_2.b("Check Rate us dialog shouldShowRateDialog scheduleDays: $scheduleDays")
                        val startDateCalendar = Calendar.getInstance()
                        val startDate = rateUsHelper.preferences.getString("key_rate_us_start_date", null)
                        // The first run saves today as the start date; it is then read back so
                        // that both cases parse the same stored string.
                        if (startDate == null) {
                            rateUsHelper.saveStartDate(DateUtils2.formatServerDate(Date()))
                        }
                        val startDate2 = rateUsHelper.preferences.getString("key_rate_us_start_date", null)?.let {
                            DateUtils2.serverDateFormat.parse(it)
                        }
                        // If the stored date is absent or parses to null, now is used, making the
                        // dialog due scheduleDays from now.
                        startDateCalendar.time = startDate2 ?: Date()
                        nq.a_2.b("Check Rate us dialog shouldShowRateDialog startDate: $startDate2")
                        // For example, a start date of the 1st with scheduleDays 3 gives a due
                        // time on the 4th.
                        startDateCalendar.add(Calendar.DAY_OF_YEAR, scheduleDays)
                        scheduledTimestamp = startDateCalendar.timeInMillis
                    }
                    calendar.timeInMillis = scheduledTimestamp
                    val scheduledDate = Date(calendar.timeInMillis)
                    nq.a_2.c("Check Rate us dialog shouldShowRateDialog scheduledDate: $scheduledDate")
                    // Show the dialog if the scheduled date is before the current date
                    val currentTimeCalendar = Calendar.getInstance()
                    // The comparison is strict, so a due time equal to now hides the dialog.
                    if (scheduledDate.before(Date(currentTimeCalendar.timeInMillis))){
                        nq.a_2.b("Check Rate us dialog initRateUsDialog")
                        view.showRateUsDialog(true, true)
                    } else {
                        view.hideRateUsDialog()
                    }
                }
            }.track()

    }

    /**
     * The callback receives false with all-zero data when nothing is granted, true with the four
     * readings otherwise, and false with null only when an exception occurs before delivery.
     * delivered is set before each call, so an exception thrown by the callback itself is logged
     * and does not cause a second callback.
     */
    suspend fun tryWithPermissionsCheck(afterIntro: Boolean, callback: suspend (Boolean, HealthConnectResponse?) -> Unit) {
        var delivered = false
        try {
            // allPermission is only logged; the branch below depends on the granted set alone.
            val allPermission = healthConnectManager.hasAllPermissions(healthConnectManager.permissions)
            val grantedPermission = healthConnectManager.getGrantedPermissions()

            if (grantedPermission.isEmpty()) {
                nq.a_2.a("healthConnect: No permission")
                healthConnectManager.healthConnectPreferences.setConnected(false)
                delivered = true
                callback(
                    false,
                    HealthConnectResponse(
                        stepsData = 0,
                        weightData = 0.0,
                        floorsData = 0.0,
                        caloriesData = 0.0
                    )
                )
            } else {
                // The readings run one after another, so an exception in any of them skips the
                // rest and goes to the catch block.
                val weight = readWeeklyWeightInputs(afterIntro, grantedPermission)
                val steps = readStepsCount(grantedPermission)
                val floorClimbed = readFloorsClimbed(grantedPermission)
                val calories = readCaloriesInputs(grantedPermission)
                delivered = true
                callback(
                    true,
                    HealthConnectResponse(
                        stepsData = steps,
                        weightData = weight,
                        floorsData = floorClimbed,
                        caloriesData = calories
                    )
                )
            }
            nq.a_2.a("healthConnect: Success tryWithPermissionsCheck: All permission: $allPermission")
        } catch (ex: Exception) {
            nq.a_2.a("healthConnect: Error tryWithPermissionsCheck : $ex")
            // Cancellation is rethrown so the coroutine is cancelled instead of reporting a failed
            // read.
            if (ex is CancellationException) throw ex
            if (!delivered) callback(false, null)

        }

    }

    /** One minute before the next local midnight, so the window fits days of 23 or 25 hours too. */
    private fun endOfToday(): Instant =
        ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).plusDays(1).toInstant().minus(1, ChronoUnit.MINUTES)

    /**
     * Returns 0.0 when the w0_2 permission is missing or no weight is found in the window. With
     * afterIntro the window starts at yesterday's local midnight, so yesterday's entries count as
     * well.
     */
    suspend fun readWeeklyWeightInputs(afterIntro: Boolean, grantedPermission: Set<String>): Double {
        if (!grantedPermission.contains(l1.a_2.a(w0_2::class)))
            return 0.0
        nq.a_2.a("healthConnect: Granted Permissions: WeightRecord")
        // Today's local midnight as an Instant; all four readers use it as the start of their
        // window.
        val now = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).toInstant()

        val startOfDay: Instant = if (afterIntro)
            now.minus(1, ChronoUnit.DAYS)
        else
            now

        val endOfDay: Instant = endOfToday()
        val latestWeight = healthConnectManager.readWeightByPackageId(start = startOfDay, end = endOfDay)
        nq.a_2.a("healthConnect: now: $now startOfDay: ${startOfDay.toEpochMilli()} endOfDay: ${endOfDay.toEpochMilli()} metrics: ${preferenceData.getUserData()?.metrics} latestWeight ${latestWeight}")
        // The value depends on the user's metrics setting: "kg" in any letter case gives g();
        // otherwise m is used when the unit n is POUNDS, and a value derived from f() is used in
        // every other case.
        val metricWeight = if (latestWeight != null) if (preferenceData.getUserData()?.metrics.equals("kg", true)) latestWeight.g() else if (latestWeight.n == s1.f.b_2.POUNDS) latestWeight.m else latestWeight.f() / 453.59237 else 0.0
        // Takes the text before any space and parses it back, falling back to 0.0 when it does not
        // parse.
        val cleanedString = metricWeight.toString().substringBefore(" ")
        val doubleValue = cleanedString.toDoubleOrNull() ?: 0.0
        return doubleValue
    }


    /**
     * Returns 0 without the s0_2 permission; otherwise it returns what the manager reports for
     * today's local midnight to endOfToday().
     */
    suspend fun readStepsCount(grantedPermission: Set<String>): Long {
        if (!grantedPermission.contains(l1.a_2.a(s0_2::class)))
            return 0L
        val now = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).toInstant()

        val startOfDay: Instant = now
        val endOfDay = endOfToday()
        nq.a_2.a("healthConnect: Granted Permissions: " + "Local startOfDay: ${
            startOfDay.toEpochMilli()}  endTime:${endOfDay.toEpochMilli()}")
        return healthConnectManager.readStepsByPackageId(start = startOfDay, end = endOfDay)

    }

    /**
     * Same window as the step count; returns 0.0 without the w_2 permission.
     */
    suspend fun readFloorsClimbed(grantedPermission: Set<String>): Double {
        if (!grantedPermission.contains(l1.a_2.a(w_2::class)))
            return 0.0
        val now = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).toInstant()

        val startOfDay: Instant = now

        val endOfDay: Instant = endOfToday()
        nq.a_2.a("healthConnect: Granted Permissions: " + "FloorsClimbedRecord Local startOfDay: ${startOfDay.toEpochMilli()}  endTime:${endOfDay.toEpochMilli()}")
        return healthConnectManager.readFloorByPackageId(start = startOfDay, end = endOfDay)
    }

    /**
     * Same today-only window; returns 0.0 without the t0_2 permission.
     */
    suspend fun readCaloriesInputs(grantedPermission: Set<String>): Double {
        if (!grantedPermission.contains(l1.a_2.a(t0_2::class)))
            return 0.0
        val startOfDay = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).toInstant()
        val endOfDay = endOfToday()
        nq.a_2.a("healthConnect: Granted Permissions: " + "readCaloriesInputs Local " + "startOfDay: ${startOfDay.toEpochMilli()}  endTime:${endOfDay.toEpochMilli()}")
        return healthConnectManager.readCaloriesByPackageId(start = startOfDay, end = endOfDay)
    }

}
