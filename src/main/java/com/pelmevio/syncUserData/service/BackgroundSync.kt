/*
 * Reads today's hydration and step totals and forwards them for syncing, or hands the whole sync
 * to the Fitbit path, without running as a service. syncInBackground checks the Fitbit token store
 * first, then whether the fitness app is installed and enabled with a signed-in account, refreshes
 * healthConnectManager, and takes exactly one branch. The Google Fit branch checks each read
 * permission separately and starts one readDailyTotal4 request per granted type. Each request
 * passes its DataSet, or null, to a callback object whose lambda calls syncGlasses or syncSteps.
 * StatusReporter hears only the two cases where nothing is read.
 */
package com.pelmevio.syncUserData.service

import a.b_2
import android.content.pm.PackageManager
import billing.BillingManager
import com.pelmevio.PelmeVioApp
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
import fitsync.StepsCallback
import fitsync.VolumeCallback
import go.x_2
import java.util.concurrent.TimeUnit
import zp.e_2

class BackgroundSync (val reporter: StatusReporter): e_2 {
    /**
     * Receives a readable reason when syncInBackground gives up before reading anything; read
     * failures never reach it, they arrive at the callbacks as null.
     */
    interface StatusReporter {
        fun report(message : String)
    }
    override fun b(): z.a_2 {
        return zp.e_2.a_2.a()
    }

    private val fitnessServiceLazy = b_2.P<GoogleFitSync>(3) {
        (b().a as iq.a_2).c().b({ x_2.E(this) }, GoogleFitSync::class, null)
    }

    private val helperLazy = b_2.P<BillingManager>(3) {
        (b().a as iq.a_2).c().b(null, BillingManager::class, null)
    }


    val fitnessService: GoogleFitSync get() = fitnessServiceLazy.value

    val billingManager: BillingManager get() = helperLazy.value

    /**
     * All four read scopes, used to obtain the account for History reads; wider than the one-type
     * sets that hasFitnessPermissions checks.
     */
    private val fitnessOptions =
        FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_HYDRATION, FitnessOptions.ACCESS_READ)
            .build()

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
    /**
     * Throws when the Fitbit singleton is unset, so syncInBackground fails on its first line
     * before any branch runs.
     */
    private val fitbitService
        get() = FitbitSyncService.instance
            ?: throw IllegalStateException("Fitbit not initialized")

    private val tokenManager get() = fitbitService.tokenManager
    private fun getTokenSnapshot(): AuthTokenStore = tokenManager.getTokenStore()

    /**
     * Background sync of all things.
     */
    fun syncInBackground() {
        val hasFitbitConnected = getTokenSnapshot().isFitbitConnected()
        nq.a_2.d("GoogleFit").a("BackgroundAutoSync hasFitbitConnected ${hasFitbitConnected}")
        val hasGoogleFitConnected = GoogleSignIn.getLastSignedInAccount(PelmeVioApp.instance) != null
        // A disabled install counts as absent, and a missing package raises NameNotFoundException,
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
        // Runs on every call, before the branch is chosen.
        healthConnectManager.refresh()
        // Fitbit takes priority: with Fitbit tokens and a signed-in Google account both present,
        // only syncWithFitbit runs.
        if(hasFitbitConnected) {
            fitnessService.syncWithFitbit()
        } else if (hasGoogleFitConnected2) {
            val hasWaterPermission = BackgroundSync.hasFitnessPermissions(DataType.TYPE_HYDRATION)
            val hasCaloriesPermission = BackgroundSync.hasFitnessPermissions(DataType.AGGREGATE_CALORIES_EXPENDED)
            val hasStepsPermission = BackgroundSync.hasFitnessPermissions(DataType.TYPE_STEP_COUNT_DELTA)
            // One granted type is enough to go on; for example, water granted and steps denied
            // reads hydration only.
            if (!hasWaterPermission && !hasStepsPermission) {
                nq.a_2.d("GoogleFit").a("Service Stopped : Because hasWater and hasStepsPremission is False")
                reporter.report("Error because hasWater and hasStepsPremission is False")
                return
            }
            if (hasWaterPermission)
                readDailyTotal4(DataType.TYPE_HYDRATION, VolumeCallback(this) { amountValue ->
                    nq.a_2.d("GoogleFit").a("BackgroundAutoSync Glasses ${amountValue} ${this.fitnessService}")
                    this.fitnessService?.syncGlasses(amountValue)
                })
            if (hasStepsPermission)
                readDailyTotal4(DataType.TYPE_STEP_COUNT_DELTA, StepsCallback(this) {totalValue ->
                    nq.a_2.d("GoogleFit").a("BackgroundAutoSync Steps ${totalValue}")
                    this@BackgroundSync.fitnessService.syncSteps(totalValue)
                })
        } else {
            nq.a_2.d("GoogleFit").a("Service Stopped : From syncUserRecordedData and  hasGoogleFitConnected is fasle")
            reporter.report("No fitbit or googlefit connection")
        }
    }


    /**
     * onResult is the only output, so callers learn of a failed or timed-out read only through its
     * null argument.
     */
    private fun readDailyTotal4(
        dataType: DataType,
        onResult: (dataSet: DataSet?) -> Unit
    ) {
        val account =  GoogleSignIn.getAccountForExtension(PelmeVioApp.instance, fitnessOptions)

        val task = Fitness.getHistoryClient(PelmeVioApp.instance, account)
            .readDailyTotal(dataType)
        // Waits up to 30 seconds for the daily total, then hands the result (or null on error) to onResult
        val source = hm.w_2.m0(io.reactivex.Single.just(task))
        // The emitted task is ignored and this thread blocks on the task itself; a timeout,
        // interruption or failed task throws, which moves to the error handler below.
        val awaited = source.map { _: Task<DataSet> ->
            Tasks.await(task, 30, TimeUnit.SECONDS)
        }
        // The success and error handlers run on the scheduler given here, not on the thread that
        // waited.
        val observed = awaited.observeOn(sm.a_2.a())
        val delivered = observed.doOnSuccess { dataSet: DataSet ->
            onResult(dataSet)
        }
        val handled = delivered.doOnError { _: Throwable ->
            nq.a_2.d("GoogleFit").a("BackgroundAutoSync Read data for type ${dataType.name} error.")
            onResult(null)
        }
        hm.w_2.F(handled)
    }

}
