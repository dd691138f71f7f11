/*
 * Date helpers built around formatters that are created once in init: server-style yyyy-MM-dd,
 * dot, slash and weekday patterns in Locale.US, plus the system time format. Most methods parse or
 * format through serverDateFormat, so one yyyy-MM-dd string shape runs through range building,
 * day-of-year lookup and date comparison. Kotlin runs init on first access of the object, so every
 * field is set before any method reads it.
 */
package app.util

import android.text.format.DateFormat
import nq.Logger
import com.pelmevio.PelmeVioApp
import com.pelmevio.us.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils2 {
    /**
     * Follows the device's 12- or 24-hour setting for the app context.
     */
    val timeFormat: java.text.DateFormat
    /**
     * Used by most methods here, in the default time zone, so parsed dates land on local midnight.
     */
    val serverDateFormat: SimpleDateFormat
    val dotDateFormat: SimpleDateFormat
    val slashDateFormat: SimpleDateFormat
    val dayNameFormat: SimpleDateFormat

    /**
     * Builds a new long date format on every call; the cast throws if the platform returns another
     * DateFormat subclass.
     */
    @JvmStatic
    fun getLongDateFormat(): SimpleDateFormat {
        return DateFormat.getLongDateFormat(PelmeVioApp.get()) as SimpleDateFormat
    }

    fun formatServerDate(date: Date): String {
        return serverDateFormat.format(date)
    }

    /**
     * Midnight today in the device time zone, in epoch millis; at 15:42 local it returns the
     * millis of 00:00:00.000 that same day.
     */
    fun todayStartMillis(): Long {
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    /**
     * The day of the year (1 to 366) of a server date, or 0 when it cannot be read.
     */
    fun getDayOfYear(serverDate: String?): Int {
        // Null and unparsable input both end at 0; e.g. 2024-03-01 gives 31 + 29 + 1 = 61, because
        // 2024 is a leap year.
        val date = serverDate?.let { runCatching { serverDateFormat.parse(it) }.getOrNull() } ?: return 0
        val c = Calendar.getInstance()
        c.time = date
        return c.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Formats epoch millis as the local-zone day; passing todayStartMillis() yields today's date.
     */
    fun formatServerDateMillis(millis: Long): String {
        val c = Calendar.getInstance()
        c.timeInMillis = millis
        return serverDateFormat.format(c.time)
    }

    /**
     * Reads the day of a yyyy-MM-dd (or yyyy-MM-dd HH:mm:ss) string; null stays null.
     */
    fun getDate(date: String?): Date? = date?.let { serverDateFormat.parse(it) }

    /**
     * Returns every day from start through end inclusive, e.g. 2024-02-27 to 2024-03-01 gives four
     * entries including 2024-02-29; an end before the start gives an empty list.
     */
    fun getDatesInRange(startDate: String, endDate: String): ArrayList<String> {
        val dates = ArrayList<String>()
        val sdf = serverDateFormat

        // If either bound fails to parse, the error is printed and the list comes back empty,
        // because parsing happens before the loop.
        try {
            val startCal = sdf.parse(startDate)
            val endCal = sdf.parse(endDate)

            val current = Calendar.getInstance()
            current.setTime(startCal)

            val endCalendar = Calendar.getInstance()
            endCalendar.setTime(endCal)

            // Using !after makes the end day inclusive; both calendars sit at midnight, since the
            // pattern has no time fields.
            while (!current.after(endCalendar)) {
                dates.add(sdf.format(current.time))
                Logger.d("Date: " + dates.size + " " + sdf.format(current.time) + " startDate: " + startDate + " endDate: " + endDate)
                // Adding to Calendar.DATE rolls months and years, so ranges can cross month ends.
                current.add(Calendar.DATE, 1)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return dates
    }

    // Changes yyyy-MM-dd -> yyyy-MM-dd 13:00:00 (local time), written in UTC
    fun toNoonUtcString(date: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val parsedDate = format.parse(date)

        val calendar = Calendar.getInstance()
        calendar.setTime(parsedDate ?: Date())
        calendar.set(Calendar.HOUR_OF_DAY, 13)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val noonCalendar = calendar.getTime()

        // The output uses US digits and UTC, e.g. 2024-05-10 in a UTC+2 zone becomes 2024-05-10
        // 11:00:00.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("en", "US", "POSIX"))
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"))

        return sdf.format(noonCalendar ?: Date())
    }

    /**
     * Get localized day name based on the current locale.
     *
     * @param dayName Short day name in English
     * @return locale dependent day name
     */
    fun getLocalizedDayName(dayName: String?): String {
        // Only exact, case-sensitive English abbreviations match; any other value, null included,
        // falls through to the Sunday default.
        when (dayName) {
            "Mon" -> return PelmeVioApp.get().getString(R.string.monday)
            "Tue" -> return PelmeVioApp.get().getString(R.string.tuesday)
            "Wed" -> return PelmeVioApp.get().getString(R.string.wednesday)
            "Thu" -> return PelmeVioApp.get().getString(R.string.thursday)
            "Fri" -> return PelmeVioApp.get().getString(R.string.friday)
            "Sat" -> return PelmeVioApp.get().getString(R.string.saturday)
            "Sun" -> return PelmeVioApp.get().getString(R.string.sunday)
        }
        return PelmeVioApp.get().getString(R.string.sunday) // default
    }

    // checks if a date is after another date
    // yyyy-MM-dd
    fun checkDateIsAfter(startDate: String?, endDate: String?): Boolean {
        // A missing or empty bound passes the check as true, so the dates are never parsed.
        if (startDate == null || startDate.isEmpty() || endDate == null || endDate.isEmpty()) {
            return true
        }
        // Non-empty text that cannot be parsed throws ParseException here, unlike getDayOfYear.
        val start = serverDateFormat.parse(startDate)
        val end = serverDateFormat.parse(endDate)
        Logger.i("CheckDates: checkDateIsAfter $endDate $start")
        // The check is strict: the same day on both sides returns false.
        return end.after(start)
    }

    /**
     * Locale.US keeps digits and month names fixed whatever the device language is.
     */
    init {
        val locale = Locale.US
        timeFormat = DateFormat.getTimeFormat(PelmeVioApp.get())
        serverDateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
        dotDateFormat = SimpleDateFormat("dd.MM.yyyy", locale)
        slashDateFormat = SimpleDateFormat("dd/MM/yyyy", locale)
        val utcFullFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", locale)
        dayNameFormat = SimpleDateFormat("EEE", locale)
    }
}
