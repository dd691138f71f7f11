/*
 * Runs the automatic background sync as a coroutine worker on the IO dispatcher. doWork hands off
 * to checkUserTrialOrSubscription. That method syncs at once unless the stored
 * greater_then_fourteen flag is set. When the flag is set, a subscribed user is synced and an
 * unsubscribed one goes through a subscription check, using a UserSubscriptionChecker that wraps
 * the same BackgroundSync. Any exception thrown during this maps to Result.failure, and a normal
 * return maps to success.
 */
package com.pelmevio.syncUserData.service

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import fitsync.UserSubscriptionChecker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import nq.Logger

class BackgroundAutoSyncWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                Logger.debug("BackgroundAutoSyncWorker: doWork called")

                checkUserTrialOrSubscription(this@BackgroundAutoSyncWorker)
                Logger.debug("Result.success()")
                Result.success() // Indicate whether the work finished successfully with the proper Result
            } catch (e: Exception) {
                Logger.debug("Result.failure() error: $e")
                // Indicate to the system that the work failed
                Result.failure()
            }
        }
    }

    companion object {

        fun checkUserTrialOrSubscription(backgroundAutoSyncWorker: BackgroundAutoSyncWorker) {
            val backgroundSync: BackgroundSync = BackgroundSync(BackgroundSyncErrorListener())
            // This is set before any branch runs, so every sync path below treats the run as
            // automatic.
            backgroundSync.fitnessService.isManualSync = false

            Logger.tag("GoogleFit").debug("BackgroundAutoSync checkUserTrialOrSubscription ${backgroundSync.fitnessService.preferences.getBoolean("greater_then_fourteen",false)}")
            // The flag defaults to false when it is absent, so an unset preference syncs without
            // checking the subscription.
            if  (backgroundSync.fitnessService.preferences.getBoolean("greater_then_fourteen",false)) {
                if (backgroundSync.fitnessService.preferences.isSubscribed()) {
                    backgroundSync.syncInBackground()
                } else {
                    backgroundSync.fitnessService.checkSubscription(
                        UserSubscriptionChecker(backgroundSync)
                    )
                }
            } else {
                backgroundSync.syncInBackground()
            }

        }

    }

}
