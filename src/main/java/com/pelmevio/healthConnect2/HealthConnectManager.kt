/*
 * Wraps Health Connect for the app: it reports whether the provider is available, builds a client
 * lazily on first use, tracks granted permissions, and reads step, floor, calorie and weight data.
 * The per-source readers take an instant range, group the returned records by source key, and
 * return the value of the first key found in a fixed list of three, or else zero or null. The
 * daily aggregators first fill every day of the range with zero using fillDailyZeros, then add
 * per-day buckets, sort the rows and trim them with takeLast. Permission state reaches
 * permissionsGrantedData and the stored connected flag only through refresh.
 */
package com.pelmevio.healthConnect2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelmevio.remote.model.request.RecordRequestItem
import com.pelmevio.us.R
import healthconnect.CaloriesData
import healthconnect.FloorsData
import healthconnect.HealthConnectAppInfo
import healthconnect.StepsData
import healthconnect.WeightData
import healthconnect2.HealthConnectStatus
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import app.util.DateUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Built from a Context and a HealthConnectStatus store. The store's connected flag is what
 * isEnabled and permissionState report, and refresh is the only method here that writes it.
 */
class HealthConnectManager(private val context: Context,
                                    val healthConnectPreferences: HealthConnectStatus) {
    fun isEnabled() = healthConnectPreferences.isConnected()

    /** Whether a Health Connect sync is under way. */
    val syncStatus = MutableLiveData<Boolean>()

    /**
     * first: the linked flag, kept in step with the granted permissions; second: the permissions asked for.
     */
    fun permissionState(): Pair<Boolean, Set<String>> = Pair(isEnabled(), permissions)

    /**
     * Starts at false, so observers see false until the first refresh posts a value.
     */
    private val permissionsGrantedData = MutableLiveData(false)

    /** Whether any of the permissions was granted at the last refresh. */
    fun permissionsGranted(): LiveData<Boolean> = permissionsGrantedData
    /**
     * provides interface to reading data from Health Connect
     */
    val client: b1.a_2 by lazy {

        // status 1: SDK unavailable, status 2: the provider has to be installed or updated
        when (b1.a_2.b_2.a(context, healthConnectPackage)) {
            // Because client is lazy, these exceptions are thrown on first access, not at
            // construction. The read and aggregate methods catch them, but getGrantedPermissions
            // and hasAllPermissions let them reach the caller.
            1 ->
                throw UnsupportedOperationException("SDK version too low or running in a profile")

            2 ->
                throw IllegalStateException("Service not available")

            else -> {
                // from Android 34 the platform client is used, before that the provider package
                if (Build.VERSION.SDK_INT >= 34) {
                    // The branch is chosen once, when the lazy value is first built, and the
                    // result is then reused for the manager's lifetime.
                    e1.b_2(context)
                } else {
                    val providerPackageNames = z1.g_2(healthConnectPackage)
                    e1.a_2(
                        v1.j_2(
                            context,
                            providerPackageNames
                        )
                    )
                }
            }
        }
    }

    /**
     * The four record classes listed here are the same ones the read methods aggregate. A new read
     * path needs a matching entry here, or the permission request will not cover it.
     */
    val permissions = setOf(
        l1.a_2.a_3.a(n1.w0_2::class),
        l1.a_2.a_3.a(n1.s0_2::class),
        l1.a_2.a_3.a(n1.t0_2::class),
        l1.a_2.a_3.a(n1.w_2::class)
    )

    /**
     * Has no try block, so a failure to build client propagates; refresh is the caller here that
     * catches it.
     */
    suspend fun getGrantedPermissions(): Set<String> {
        return client.c().e()
    }

    /**
     * Determines whether all the specified permissions are already granted.
     */
    suspend fun hasAllPermissions(permissions: Set<String>): Boolean {
        // Example: if {A, B, C} is granted and {A, B} is asked for, the result is true. An empty
        // set asked for always gives true.
        val grantedPermissions = client.c().e()
        return grantedPermissions.containsAll(permissions)
    }

    /**
     * Determines whether the Health Connect APIs are available on this device.
     *
     * If not, it may be possible to make them available via an update to Health Connect.
     */
    fun checkAvailability(): Pair<Boolean, String> {
        // Uses the same status check as client, but reports instead of throwing: 1 and 2 map to
        // user-facing string resources, and any other status counts as available with an empty
        // message.
        val status = b1.a_2.b_2.a(context, healthConnectPackage)
        return when (status) {
            1 -> Pair(false, context.getString(
                R.string.sdk_unavailable))
            2 -> Pair(
                    false,
                    context.getString(R.string.download_health_connect))

            else -> Pair(true, "")
        }
    }

    /**
     * Information about all apps which have the potential to read health data.
     */
    val appInfoMap by lazy {
        val rationalIntent = Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE")
        val packages = if (Build.VERSION.SDK_INT >= 33)
            // From API 33 the ResolveInfoFlags overload is used; older levels take the int flag.
            context.packageManager.queryIntentActivities(
                rationalIntent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
            ) else
            context.packageManager.queryIntentActivities(rationalIntent, PackageManager.MATCH_ALL)

        // Keys are package names, so if two activities share a package, associate keeps the last
        // one. A failed icon lookup leaves the icon null instead of dropping the app.
        packages.associate {
            val icon = try {
                context.packageManager.getApplicationIcon(it.activityInfo.packageName)
            } catch (e: Resources.NotFoundException) {
                null
            }
            val name =
                context.packageManager.getApplicationLabel(it.activityInfo.applicationInfo).toString()
            val appInfo =
                HealthConnectAppInfo(
                    packageName = it.activityInfo.packageName,
                    appLabel = name,
                    icon = icon
                )
            appInfo.packageName to appInfo
        }
    }

    /**
     * Declared above init, so it is already set when init calls checkAvailability. Moved below
     * init, it would still be null during that call.
     */
    val healthConnectPackage = "com.google.android.apps.healthdata"

    init {
        // The result is discarded; the status is only queried.
        checkAvailability()
    }

    suspend fun readStepsByPackageId(
        start: Instant,
        end: Instant,
        ): Long {

        try {

            // A failed require throws IllegalArgumentException, which the catch below turns into a
            // 0 result like any other failure.
            require(start.isBefore(end)) { "end time needs be after start time" }
            // mask 12 leaves the last two filter bounds at their defaults
            val timeRangeFilter = r1.a_2(start, end, 12)

            val aggregateRequest = p1.b_2(n1.s0_2::class, timeRangeFilter)
            var response = client.d(aggregateRequest)

            val dataNotConvert = response.a

            // Records are grouped by source key, and each group keeps a running sum of element.e.
            // Example: records of 100 and 250 from one source give stepsCount 350. The id, start
            // and end times come from the last record folded into the group.
            val data = dataNotConvert.groupingBy { it.f.b.a }
                .aggregate { key, accumulator: StepsData?, element, first ->
                    val c = accumulator?.stepsCount?:0L
                    val total = c + element.e
                    val t2 = total
                    val id = element.f.a
                    val start = toZonedDateTime(element.a, element.b)
                    val end = toZonedDateTime(element.c, element.d)
                    val info = appInfoMap[key]
                    StepsData(t2, id, start, end, info).also {
                        nq.a_2.a("healthConnect: readStepsByPackageId $key value: $t2")
                    }
            }

            //Here I check which values I want to save
            val valueToSave = if(data.containsKey("com.sec.android.app.shealth")){
                "com.sec.android.app.shealth"
            } else if(data.containsKey("com.fitbit.FitbitMobile")){

                "com.fitbit.FitbitMobile"
            } else if(data.containsKey("com.google.android.apps.fitness")){
                "com.google.android.apps.fitness"
            } else {
                // Keys outside the three listed are never chosen, even when they are the only ones
                // with data.
                null
            }

            // The return leaves the method from inside the let. If no listed key is present,
            // control falls through to the 0 at the end.
            valueToSave?.let { key->
                data[key]?.let { steps->
                    return steps.stepsCount?:0L
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0L
    }

    suspend fun readFloorByPackageId(
        start: Instant,
        end: Instant
        ): Double {

        try {
            require(start.isBefore(end)) { "end time needs be after start time" }
            // mask 12 leaves the last two filter bounds at their defaults
            val timeRangeFilter = r1.a_2(start, end, 12)

            val aggregateRequest = p1.b_2(n1.w_2::class, timeRangeFilter)
            val response = client.d(aggregateRequest)
            val map = HashMap<String, FloorsData>()
            // Each record adds its count to its source's total so far. Example: 3.0 then 2.5 from
            // one source stores 5.5. The id and times are replaced by those of the latest record
            // for that key.
            response.a.forEach { floorsRecord ->
                val key = floorsRecord.f.b.a
                val value = FloorsData(
                    floors = (map[key]?.floors ?: 0.0) + floorsRecord.e,
                    id = floorsRecord.f.a,
                    startTime = toZonedDateTime(floorsRecord.a, floorsRecord.b),
                    endTime = toZonedDateTime(floorsRecord.c, floorsRecord.d),
                    sourceAppInfo = appInfoMap[key]
                )
                nq.a_2.a("healthConnect: readFloorByPackageId $key value: ${value.floors}")
                map[key] = value
            }

            //Here I check which values I want to save
            val valueToSave = if(map.containsKey("com.sec.android.app.shealth")){
                "com.sec.android.app.shealth"
            } else if(map.containsKey("com.fitbit.FitbitMobile")){
                "com.fitbit.FitbitMobile"
            } else if(map.containsKey("com.google.android.apps.fitness")){
                "com.google.android.apps.fitness"
            } else {
                null
            }

            // Returns the chosen source's total; otherwise 0.0 below.
            valueToSave?.let { key->
                map[key]?.let { floors->
                    return floors.floors
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0.0
    }


    suspend fun readCaloriesByPackageId(
        start: Instant,
        end: Instant
        ): Double {

        try {
            require(start.isBefore(end)) { "end time needs be after start time" }
            // mask 12 leaves the last two filter bounds at their defaults
            val timeRangeFilter = r1.a_2(start, end, 12)

            val aggregateRequest = p1.b_2(n1.t0_2::class, timeRangeFilter)
            val response = client.d(aggregateRequest)
            val map = HashMap<String, CaloriesData>()
            // Same running-sum pattern as floors, adding caloriesRecord.e.g() to the source's
            // total.
            response.a.forEach { caloriesRecord ->
                val key = caloriesRecord.f.b.a
                val value = CaloriesData(
                    calories = (map[key]?.calories ?: 0.0) + caloriesRecord.e.g(),
                    id = caloriesRecord.f.a,
                    startTime = toZonedDateTime(caloriesRecord.a, caloriesRecord.b),
                    endTime = toZonedDateTime(caloriesRecord.c, caloriesRecord.d),
                    sourceAppInfo = appInfoMap[key]
                )
                nq.a_2.a("healthConnect: readFloorByPackageId $key value: ${value.calories}")
                map[key] = value
            }

            //Here I check which values I want to save
            val valueToSave = if(map.containsKey("com.sec.android.app.shealth")){
                "com.sec.android.app.shealth"
            } else if(map.containsKey("com.fitbit.FitbitMobile")){
                "com.fitbit.FitbitMobile"
            } else if(map.containsKey("com.google.android.apps.fitness")){
                "com.google.android.apps.fitness"
            } else {
                null
            }

            // Returns the chosen source's summed calories; otherwise 0.0 below.
            valueToSave?.let { key->
                map[key]?.let { calories->
                    return calories.calories
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0.0
    }


    suspend fun readWeightByPackageId(
        start: Instant,
        end: Instant
        ): s1.f? {

        try {
            require(start.isBefore(end)) { "end time needs be after start time" }
            // mask 12 leaves the last two filter bounds at their defaults
            val timeRangeFilter = r1.a_2(start, end, 12)

            val aggregateRequest = p1.b_2(n1.w0_2::class, timeRangeFilter)
            val response = client.d(aggregateRequest)
            val map = HashMap<String, WeightData>()
            // Unlike the other readers, values are not summed. Each record replaces the earlier
            // one for its key, so the last record processed per source is kept.
            response.a.forEach { weightRecord ->
                val record = weightRecord.d
                val key = record.b.a
                val value = WeightData(
                    weight = weightRecord.c,
                    id = record.a,
                    time = toZonedDateTime(weightRecord.a, weightRecord.b),
                    sourceAppInfo = appInfoMap[key]
                )
                nq.a_2.a("healthConnect: readWeightByPackageId $key value: ${value.weight}")
                map[key] = value
            }

            //Here I check which values I want to save
            val valueToSave = if(map.containsKey("com.sec.android.app.shealth")){
                "com.sec.android.app.shealth"
            } else if(map.containsKey("com.fitbit.FitbitMobile")){
                "com.fitbit.FitbitMobile"
            } else if(map.containsKey("com.google.android.apps.fitness")){
                "com.google.android.apps.fitness"
            } else {
                null
            }

            valueToSave?.let { key->
                map[key]?.let { weight->
                    return weight.weight
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Null covers every failure as well as the case where none of the three keys has data.
        return null
    }

    /**
     * Input and output are sets of permission strings, of the same kind held in permissions.
     */
    fun requestPermissionsActivityContract(): ActivityResultContract<Set<String>, Set<String>> {
        return b1.PermissionController.createRequestPermissionResultContract()
    }

    /**
     * Re-reads the granted permissions and keeps the connected flag in step with them.
     */
    fun refresh() {
        // Runs in a new IO scope that is not tied to any lifecycle, so the work continues after
        // the caller is gone.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Any non-empty granted set counts as connected, even when only some of the
                // entries in permissions are granted.
                val granted = getGrantedPermissions().isNotEmpty()
                // postValue is used because this runs off the main thread. If the query throws,
                // neither the LiveData nor the stored flag changes.
                permissionsGrantedData.postValue(granted)
                healthConnectPreferences.setConnected(granted)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun revokeAllPermissions() {
        try {
            // Errors are only printed. This does not update permissionsGrantedData or the stored
            // flag, so call refresh afterwards to keep them in step.
            client.c().a()
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    suspend fun aggregateFloors(
        startDate: LocalDateTime,
        endDate: LocalDateTime,
        maxDataPoints: Int
    ): Pair<List<RecordRequestItem>, String> {

        // Declared outside the try, so the catch path returns whatever rows were built before the
        // failure.
        val records = mutableListOf<RecordRequestItem>()

        try {
            val dateGrouping = HashMap<String, Long>()
                val simpleDateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                //the day not presented will filled with 0
                fillDailyZeros(dateGrouping, startDate, endDate)

                // The zero fill runs before this check. With a reversed range the loop in
                // fillDailyZeros adds nothing, and require then throws into the catch.
                require(startDate.isBefore(endDate)) { "end time needs be after start time" }
                // The request carries a one-day Period, and each result is handled below as a
                // bucket keyed by the day of it.b.
                val response = client.b(
                    p1.a_2(
                        setOf(n1.w_2.g),
                        r1.a_2(null, null, startDate, endDate),
                        Period.ofDays(1)
                    )
                )
                nq.a_2.d("Aggregated Health Connect data ")
                    .a("inside the try statement")
                response.forEach {

                    nq.a_2.d("Aggregated Health Connect data ").a("date is ${it.b} - ${it.c} -> ${it.a.a(n1.w_2.g)}")
                    // The bucket's day is added onto the zero that was filled in for it. A day
                    // that was not pre-filled gets a new key starting from 0.
                    val key = simpleDateFormat.format(it.b)
                    val value = dateGrouping[simpleDateFormat.format(it.b)]?:0L
                    // A missing value counts as 0, and the value is cut to Int before it is added
                    // to the Long total.
                    val number = it.a.a(n1.w_2.g)?.toInt() ?: 0
                    dateGrouping[key] = (value +number)
                }

                // HashMap iteration order is unspecified, which is why the rows are sorted below.
                for((date, value) in dateGrouping){
                    records.add(RecordRequestItem(
                        "FLOORS".lowercase(),
                        value = value.toString(),
                        date =  DateUtils2.toNoonUtcString(date),
                        autoSync = 12.toString())
                    )
                }

                if (records.size > 1) {
                    records.sortWith(RecordDateComparatorTwo<RecordRequestItem>())
                }

                // Read after sorting and before reversing, so this is the value of the row the
                // comparator places first. An empty list makes first() throw, and the catch then
                // returns empty rows and an empty string.
                val steps = records.first().value
                records.reverse()

                // takeLast keeps up to maxDataPoints rows from the end of the reversed list and
                // sorts them again with its own comparator.
                val filteredRecords = takeLast(maxDataPoints, records)

                nq.a_2.d("Aggregated Health Connect data ").a("\n\n\nrecord floors aggregated ${response.size} ${
                    hk.i_2().h(records)}")
                nq.a_2.d("Aggregated Health Connect data ").a("\n\n\nrecord floors aggregated filtered ${response.size} ${
                    hk.i_2().h(filteredRecords)}")
            return Pair(filteredRecords, steps)

        } catch (e: Exception) {
            nq.a_2.d("Aggregated Health Connect data ").a("inside the exception case ${e.message}")
            e.printStackTrace()
        }
        // Reached only after an exception, so the string is always empty here.
        return Pair(records, "")
    }

    suspend fun aggregateSteps(
        startLocalDateTime: LocalDateTime,
        endLocalDateTime: LocalDateTime,
        maxDataPoint: Int
    ): Pair<List<RecordRequestItem>, String> {

        val records = mutableListOf<RecordRequestItem>()

        try {
            val dateGrouping = HashMap<String, Long>()
            val simpleDateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            //the day not presented will filled with 0
            fillDailyZeros(dateGrouping, startLocalDateTime, endLocalDateTime)

            require(startLocalDateTime.isBefore(endLocalDateTime)) { "end time needs be after start time" }
            val response = client.b(
                p1.a_2(
                    setOf(n1.s0_2.g),
                    r1.a_2(null, null, startLocalDateTime, endLocalDateTime),
                    Period.ofDays(1)
                )
            )
            nq.a_2.d("Aggregated Health Connect data ")
                .a("inside the try statement")
            response.forEach {

                nq.a_2.d("Aggregated Health Connect data ")
                    .a("date is ${it.b} - ${it.c} -> ${it.a.a(n1.s0_2.g)}")
                val key = simpleDateFormat.format(it.b)
                val value = dateGrouping[simpleDateFormat.format(it.b)] ?: 0L
                // Kept as Long, unlike the floors path, which converts to Int.
                val number = it.a.a(n1.s0_2.g) ?: 0L
                dateGrouping[key] = (value + number)
            }

            for ((date, value) in dateGrouping) {
                records.add(
                    RecordRequestItem(
                        "STEPS".lowercase(),
                        value = value.toString(),
                        date = DateUtils2.toNoonUtcString(date),
                        autoSync = 12.toString()
                    )
                )
            }

            if (records.size > 1) {
                // Uses a different comparator from the floors path, so the row read by first()
                // below can differ between the two.
                records.sortWith(RecordDateComparatorThree<RecordRequestItem>())
            }

            val steps = records.first().value
            records.reverse()

            // A maxDataPoint of 0 or less yields an empty list, but steps above is still returned.
            val filteredRecords = takeLast(maxDataPoint, records)

            nq.a_2.d("Aggregated Health Connect data ").a("\n\n\nrecord steps aggregated filtered ${maxDataPoint} ${
                hk.i_2().h(filteredRecords)}")
            return Pair(filteredRecords, steps)

        } catch (e: Exception) {
            nq.a_2.d("Aggregated Health Connect data ").a("inside the exception case ${e.message}")
            e.printStackTrace()
        }
        return Pair(records, "")
    }

    companion object {
        /**
         * Must be called before any data is added, because every day it visits is set to 0 and an
         * existing key would be reset. Both bounds are walked in UTC.
         */
        fun fillDailyZeros(dateGrouping: HashMap<String, Long>,
                           startLocalDateTime: LocalDateTime,
                           endLocalDateTime: LocalDateTime) {
            //fill the hashmap with 0 so the days without data will have empty value
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            // Both bounds are read as UTC instants, and SimpleDateFormat formats them in UTC too.
            val startDate = Date(startLocalDateTime.toInstant(ZoneOffset.UTC).toEpochMilli())
            val endDate = Date(endLocalDateTime.toInstant(ZoneOffset.UTC).toEpochMilli())
            val calendarStart = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendarStart.time = startDate
            val calendarEnd = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendarEnd.time = endDate

            // Steps forward in whole days from the start's time of day. Example: a start at 10:00
            // on day D and an end at 08:00 on day D+2 adds D and D+1, because D+2 at 10:00 is
            // after the end. The end's day gets a key only when its time of day is at or after the
            // start's.
            while (calendarStart.before(calendarEnd) || calendarStart == calendarEnd) {
                val result = sdf.format(calendarStart.time)
                dateGrouping[result] = 0
                calendarStart.add(Calendar.DATE, 1)
            }
        }



        /**
         * A null offset falls back to the device's default zone, so the same instant can come out
         * differently on different devices.
         */
        fun toZonedDateTime(time: Instant, offset: ZoneOffset?): ZonedDateTime {
            return if (offset != null) {
                ZonedDateTime.ofInstant(time, offset)
            } else {
                ZonedDateTime.ofInstant(time, ZoneId.systemDefault())
            }
        }

        fun takeLast(n: Int, list: List<RecordRequestItem>): ArrayList<RecordRequestItem> {
            val last = ArrayList<RecordRequestItem>()
            // Walks backwards from the last index. Example: a size of 5 and n = 3 visit indices 4,
            // 3 and 2; an n above the size is clamped to take every row; an n of 0 or less makes
            // the range empty.
            for (i in list.size - 1 downTo (list.size - n).coerceAtLeast(0)) {
                last.add(list[i])
            }
            if (last.size > 1) {
                // The rows were collected in reverse, so they are sorted again here. A list of one
                // or none is returned as it is.
                last.sortWith(RecordDateComparator<RecordRequestItem>())
            }
            return last
        }
    }
}
