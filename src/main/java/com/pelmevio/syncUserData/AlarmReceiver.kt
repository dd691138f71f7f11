/*
 * Handles alarm broadcasts by rotating through three schedule slots. Each alarm carrying
 * scheduleType 0, 1 or 2 starts a background sync and books the alarm for the next slot. Slot 2
 * wraps back to slot 0 and is booked as a first-time alarm. A boot-completed broadcast cancels and
 * reschedules the alarms instead, and any other value does nothing.
 */
package com.pelmevio.syncUserData

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.work.OneTimeWorkRequest

import app.weltevio.StepCountAlarmScheduler

import com.pelmevio.PelmeVioApp
import com.pelmevio.syncUserData.service.BackgroundAutoSyncWorker
import com.pelmevio.syncUserData.service.SyncUserDataService

import nq.Logger

import scheduling.WorkScheduler

import java.util.Collections

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Logger.tag("GoogleFit").debug("#AlarmReciever Pre onRecieve ".plus(intent.action))
        // A null extras bundle gives -1, which matches no branch; extras without the key give
        // getInt's default of 0, which takes the slot 0 path.
        val receivedType = intent.extras?.getInt("scheduleType")
            ?.also { Logger.tag("GoogleFit").debug("ReminderReceiver $it") } ?: -1
        Logger.tag("GoogleFit").debug("scheduleType:${receivedType}")

        if (intent.action.equals(Intent.ACTION_BOOT_COMPLETED, false)) {
            StepCountAlarmScheduler.cancelAndReschedule(context)
        } else if (receivedType == 0) {
            Logger.tag("GoogleFit").debug("scheduleType:${receivedType}")
            scheduleSync(1,false)
        } else if (receivedType == 1) {
            scheduleSync(2,false)
        } else if (receivedType == 2) {
            scheduleSync(0,true)
        }

    }

    companion object {
        fun scheduleSync(slot:Int,firstTime:Boolean){
            val context = PelmeVioApp.InstanceHolder.get()
            val intent = Intent(context, SyncUserDataService::class.java)
            // On API 31 and up the sync is enqueued as a one-time worker through WorkScheduler.
            // Older versions start SyncUserDataService in the foreground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//For Background services in 31
                Logger.debug("WorkManager startWorker")
                val request = OneTimeWorkRequest.Builder(BackgroundAutoSyncWorker::class.java)
                    .addTag("BackgroundAutoSyncWorker")
                    .build()
                WorkScheduler.getInstance(PelmeVioApp.InstanceHolder.get())
                    .enqueue(Collections.singletonList(request))
            } else {
                PelmeVioApp.InstanceHolder.get().startForegroundService(intent)
            }
            // The next slot's alarm is booked on both paths, after the sync has been started.
            StepCountAlarmScheduler.scheduleSlotAlarm(PelmeVioApp.InstanceHolder.get(),slot,firstTime)
        }

    }
}
