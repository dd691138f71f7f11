/*
 * A started, unbound service that puts itself in the foreground with an ongoing notification, then
 * reads today's hydration and step totals or hands off to a Fitbit sync. onStartCommand handles an
 * explicit stop action, builds the channel and notification, and calls startForeground. It then
 * runs either a subscription check or syncFitnessData, depending on two preference values.
 * syncFitnessData checks Fitbit tokens, then the fitness app and Google sign-in, and takes one
 * branch; when nothing can be read it ends the service through stopSelfAndForeground. Reads go
 * through readDailyTotal3, which passes the DataSet, or null, to a callback object built with this
 * service.
 */
package com.pelmevio.syncUserData.service

import a.b_2
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import billing.BillingManager
import com.pelmevio.PelmeVioApp
import com.pelmevio.screens.splash.SplashActivity
import com.pelmevio.us.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import app.fitbit.FitbitSyncService
import jalneza.AuthTokenStore
import fitsync.GoogleFitSync
import fitsync.ServiceStepsCallback
import fitsync.ServiceSubscriptionCheck
import fitsync.ServiceVolumeCallback
import go.x_2
import java.util.concurrent.TimeUnit

class SyncUserDataService : Service() {
    private val fitnessServiceLazy = b_2.P<GoogleFitSync>(3) {
        (hm.w_2.Q(this).a as iq.a_2).c().b({ x_2.E(this) }, GoogleFitSync::class, null)
    }

    private val configLazy = b_2.P<BillingManager>(3) {
        (hm.w_2.Q(this).a as iq.a_2).c().b(null, BillingManager::class, null)
    }


    private val fitnessService: GoogleFitSync get() = fitnessServiceLazy.value

    /**
     * Fetched on the first start and reused by later onStartCommand calls on the same instance.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Fixed id, so every startForeground call replaces the same notification rather than adding
     * another.
     */
    private val notificationId = 123
    private var largeIcon: Bitmap? = null
    private val fitnessOptions =
        FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_HYDRATION, FitnessOptions.ACCESS_READ)
            .build()

    override fun onBind(p0: Intent?): IBinder? = null
    companion object {
        @JvmStatic
        fun hasFitnessPermissions(vararg types: DataType): Boolean {
            val fitnessOptions =
                FitnessOptions.builder()
                    .apply {
                        types.forEach {
                            this.addDataType(it, FitnessOptions.ACCESS_READ)
                        }
                    }
                    .build()
            return GoogleSignIn.hasPermissions(
                GoogleSignIn.getLastSignedInAccount(PelmeVioApp.instance), fitnessOptions
            )
        }

    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // For the stop action the service leaves the foreground and asks to stop, yet the
        // notification setup below still runs; only the sync at the end is skipped for this
        // action.
        if (intent?.action != null) {
            if (intent.action.equals("com.pelmevio.us.stopforeground", ignoreCase = true)) {
                stopForeground(true)
                stopSelf()
            }
        }
        nq.a_2.d("GoogleFit").a("onStartCommand")
        val notificationIntent = Intent(this, SplashActivity::class.java)
        largeIcon = BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher)

        if (notificationManager == null) {
            notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        }
        // The group and channel are created on every start; creating one whose id already exists
        // does not make a duplicate.
        notificationManager?.createNotificationChannelGroup(
            NotificationChannelGroup("sync_data", "Sync")
        )

        // Create NotificationChannel
        val channel = NotificationChannel(
            "service_channel",
            "Service Notifications",
            NotificationManager.IMPORTANCE_DEFAULT
        )

        channel.enableLights(false)
        // Hides this channel's notifications on the lock screen.
        channel.lockscreenVisibility = NotificationCompat.VISIBILITY_SECRET
        notificationManager?.createNotificationChannel(channel)

        val bigTextStyle = NotificationCompat.BigTextStyle()
        val builder = NotificationCompat.Builder(this, "service_channel")
        builder.setSmallIcon(R.drawable.steps_congratulations)
        builder.setContentTitle("Steps Syncing")
        builder.setAutoCancel(false)
        builder.setContentText("Touch to open")
        builder.setGroup("service")
        builder.setWhen(0)
        builder.color = ContextCompat.getColor(this, R.color.lima)
        // Only matters before Android 8; from then on the channel's IMPORTANCE_DEFAULT decides how
        // the notification is shown.
        builder.priority = NotificationCompat.PRIORITY_MAX
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across starts; tapping
        // the notification opens SplashActivity.
        builder.setContentIntent(
            PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        builder.setOngoing(true)
        bigTextStyle.bigText("Touch to open")
        builder.setStyle(bigTextStyle)
        // decodeResource returns null when the launcher icon cannot be decoded as a bitmap, and
        // the large icon is then left out; otherwise it is scaled to 128 by 128 pixels without
        // filtering.
        if(largeIcon != null) {
            builder.setLargeIcon(Bitmap.createScaledBitmap(largeIcon!!, 128, 128, false))
        }
        // A failure to enter the foreground is only logged, and the sync step below still runs.
        try {
            startForeground(notificationId, builder.build())
        } catch (e: Exception) {
            nq.a_2.d("GoogleFit").a("Exception Not able to startForegroundService: $e")
        }

        // With START_STICKY the system may recreate the service with a null intent, which takes
        // this path and syncs again.
        if (intent?.action == null || !intent.action.equals("com.pelmevio.us.stopforeground", ignoreCase = true)) {
            nq.a_2.d("GoogleFit").a("checkUserTrialOrSubscription ${fitnessService.preferences.getBoolean("greater_then_fourteen", false)}")
            // The subscription check replaces the sync only when greater_then_fourteen is true and
            // isSubscribed is false; for example, flag true and subscribed, or flag false, both go
            // straight to syncFitnessData.
            if(fitnessService.preferences.getBoolean("greater_then_fourteen", false) && !fitnessService.preferences.isSubscribed()) {
                fitnessService.checkSubscription(ServiceSubscriptionCheck(this@SyncUserDataService))
            } else {
                syncFitnessData()
            }
        }

        return START_STICKY
    }

    /**
     * Throws when the Fitbit singleton is unset; syncFitnessData reads it first, so the exception
     * reaches whichever caller invoked syncFitnessData.
     */
    private val fitbitService
        get() = FitbitSyncService.instance
            ?: throw IllegalStateException("Fitbit not initialized")

    private val tokenManager get() = fitbitService.tokenManager
    private fun getTokenSnapshot(): AuthTokenStore = tokenManager.getTokenStore()

    /**
     * Every give-up case here ends the service rather than only logging, so a start with no usable
     * source leaves no notification behind.
     */
    internal fun syncFitnessData() {
        val hasFitbitConnected = getTokenSnapshot().isFitbitConnected()
        nq.a_2.d("GoogleFit").a("hasFitbitConnected ${hasFitbitConnected}")
        val hasGoogleFitConnected = GoogleSignIn.getLastSignedInAccount(PelmeVioApp.instance) != null
        // A disabled install counts as absent, and a missing package throws NameNotFoundException,
        // which is mapped to false.
        val isGoogleFitInstalled = try {
            PelmeVioApp.instance.packageManager.getApplicationInfo("com.google.android.apps.fitness", 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        val hasGoogleFitConnected2 = if (isGoogleFitInstalled) {
            GoogleSignIn.getLastSignedInAccount(PelmeVioApp.instance) != null
        } else {
            false
        }
        val healthConnectManager = fitnessService.healthConnectManager
        // Runs on every call before the branch is chosen.
        healthConnectManager.refresh()
        // Fitbit wins when connected, even if a Google account is also signed in.
        if(hasFitbitConnected) {
            fitnessService.syncWithFitbit()
        } else  if (hasGoogleFitConnected2) {
            val hasWaterPermission = hasFitnessPermissions(DataType.TYPE_HYDRATION)
            val hasCaloriesPermission = hasFitnessPermissions(DataType.AGGREGATE_CALORIES_EXPENDED)
            val hasStepsPermission = hasFitnessPermissions(DataType.TYPE_STEP_COUNT_DELTA)
            // Without water or steps permission there is nothing to read, so the service stops;
            // one of the two is enough to continue.
            if (!hasWaterPermission && !hasStepsPermission) {
                nq.a_2.d("GoogleFit").a("Service Stopped : Because hasWater and hasStepsPremission is False")
                stopSelfAndForeground()
                return
            }
            // Each granted type starts its own read and callback, and this method does not stop
            // the service after starting them.
            if (hasWaterPermission)
                readDailyTotal3(DataType.TYPE_HYDRATION, ServiceVolumeCallback(this) { amountValue ->
                    nq.a_2.d("GoogleFit").a("Glasses ${amountValue} $fitnessService")
                    fitnessService?.syncGlasses(amountValue)
                })
            if (hasStepsPermission)
                readDailyTotal3(DataType.TYPE_STEP_COUNT_DELTA, ServiceStepsCallback(this) {totalValue ->
                    nq.a_2.d("GoogleFit").a("Steps ${totalValue}")
                    fitnessService.syncSteps(totalValue)
                })
        } else {
            nq.a_2.d("GoogleFit")
                .a("Service Stopped : From syncUserRecordedData and  hasGoogleFitConnected is fasle")
            stopSelfAndForeground()
        }
    }


    /**
     * onResult is the only output, so callers learn of a failed or timed-out read only through its
     * null argument.
     */
    private fun readDailyTotal3(
        dataType: DataType,
        onResult: (dataSet: DataSet?) -> Unit
    ) {
        // The account is built from the four read scopes in fitnessOptions and used for the
        // History client.
        val account =  GoogleSignIn.getAccountForExtension(PelmeVioApp.instance, fitnessOptions)

        val task = Fitness.getHistoryClient(PelmeVioApp.instance, account)
            .readDailyTotal(dataType)
        // Waits up to 30 seconds for the daily total, then hands the result (or null on error) to onResult
        val source = hm.w_2.m0(io.reactivex.Single.just(task))
        // Ignores the emitted task and blocks on it; a timeout, interruption or task failure
        // throws and moves to the error handler.
        val awaited = source.map { _: Task<DataSet> ->
            Tasks.await(task, 30, TimeUnit.SECONDS)
        }
        // onResult runs on this scheduler, not on the thread that waited.
        val observed = awaited.observeOn(sm.a_2.a())
        val delivered = observed.doOnSuccess { dataSet: DataSet ->
            onResult(dataSet)
        }
        val handled = delivered.doOnError { _: Throwable ->
            nq.a_2.d("GoogleFit").a("Read data for type ${dataType.name} error.")
            onResult(null)
        }
        hm.w_2.F(handled)
    }

    /**
     * stopForeground(true) also removes the notification, and stopSelf with no startId ends the
     * service even if later starts are pending.
     */
    internal fun stopSelfAndForeground() {
        stopForeground(true)
        stopSelf()
        nq.a_2.d("GoogleFit").a("Service Stopped")
    }


}
