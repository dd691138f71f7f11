/*
 * Schedules a step-count broadcast to AlarmReceiver at one of three daily slots: 19:50, 22:00 or
 * 23:50. cancelAndReschedule cancels the pending alarm, picks the next slot from the current time
 * and calls scheduleSlotAlarm, which builds the trigger time for setStepCountAlarm. Both use
 * request code 10003 and the same receiver, so a new alarm replaces the old one.
 */
package app.weltevio

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.pelmevio.syncUserData.AlarmReceiver
import nq.Logger
import java.util.Calendar

object StepCountAlarmScheduler {
    fun scheduleSlotAlarm(context: Context, scheduleType: Int, isNewDay: Boolean) {
        // Each slot takes today's date and overwrites the hour, minute and second; only slot 0 can
        // move to the next day, through isNewDay.
        when (scheduleType) {
            0 -> {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                calendar.set(Calendar.HOUR_OF_DAY, 19)
                calendar.set(Calendar.MINUTE, 50)
                calendar.set(Calendar.SECOND, 0)
                if (isNewDay) {
                    // Used after 23:50, when today's 19:50 has already passed; for example, at
                    // 23:55 the alarm lands at 19:50 tomorrow.
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    Logger.d("GoogleFit").a("FirstTime Time add 1 day: ${calendar.timeInMillis}")
                }
                Logger.d("GoogleFit").a("FirstTime Time: ${calendar.timeInMillis}")
                setStepCountAlarm(context, calendar.timeInMillis, 0)
            }
            1 -> {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                calendar.set(Calendar.HOUR_OF_DAY, 22)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                Logger.d("GoogleFit").a("SecondTime Time: ${calendar.timeInMillis}")
                setStepCountAlarm(context, calendar.timeInMillis, 1)
            }
            2 -> {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 50)
                calendar.set(Calendar.SECOND, 0)
                Logger.d("GoogleFit").a("Third Time: ${calendar.timeInMillis}")
                setStepCountAlarm(context, calendar.timeInMillis, 2)
            }
        }
    }

    fun cancelAndReschedule(context: Context) {
        val reminderId = 10003
        val calendarIntent2 = Intent(context, AlarmReceiver::class.java)
        // This intent matches the one built in setStepCountAlarm by receiver class and request
        // code; extras are not part of PendingIntent matching, so this cancels that alarm.
        val pendingIntent = PendingIntent.getBroadcast(context, reminderId, calendarIntent2, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        Logger.d("GoogleFit").a("Alarm canceled $reminderId")

        var scheduleType: Int
        var isNewDay = false

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val hours = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes = calendar.get(Calendar.MINUTE)

        // Pick the next upcoming slot; after the last one, wrap to the first slot of the next day
        if (hours < 19 || (hours == 19 && minutes < 50)) {
            scheduleType = 0
        } else if (hours < 22) {
            scheduleType = 1
        } else if (hours < 23 || minutes < 50) {
            scheduleType = 2
        } else {
            // At 23:50 or later, no slot remains today.
            scheduleType = 0
            isNewDay = true
        }

        Logger.d("GoogleFit").a("Alarm canceled " + hours + " minutes: " + minutes + " isNewDay: " + isNewDay + " scheduleType: " + scheduleType)
        scheduleSlotAlarm(context, scheduleType, isNewDay)
    }

    fun setStepCountAlarm(context: Context, timeInMillis: Long, scheduleType: Int) {
        Logger.d("GoogleFit").a("setAlarmManagerForStepCount")

        val reminderId = 10003
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val calendarIntent2 = Intent(context, AlarmReceiver::class.java)
        calendarIntent2.putExtra("stepCountData", true)
        calendarIntent2.putExtra("scheduleType", scheduleType)
        calendarIntent2.putExtra("reminderId", reminderId)
        // FLAG_UPDATE_CURRENT swaps the extras into any existing pending intent with this code, so
        // the receiver reads the new scheduleType.
        val pendingIntent = PendingIntent.getBroadcast(context, reminderId, calendarIntent2, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // RTC_WAKEUP takes wall-clock time and wakes the device; the allow-while-idle variant lets
        // it fire during Doze, though not at an exact moment.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
    }
}
