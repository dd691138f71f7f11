// Stand-in for Google Fit: its history holds the samples tests put in (putSampleForTest) and answers
// daily totals and bucketed aggregates from them.
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Calendar

object Fitness {
    private class Sample(val source: String, val timeMillis: Long, val value: Float)

    private val samples = ArrayList<Sample>()

    /** Test-only: records [value] of [type] (steps, kcal or litres) at [timeMillis]. */
    @JvmStatic
    fun putSampleForTest(type: DataType, timeMillis: Long, value: Float) {
        synchronized(samples) { samples.add(Sample(type.source, timeMillis, value)) }
    }

    /** Test-only: forgets every sample. */
    @JvmStatic
    fun clearForTest() {
        synchronized(samples) { samples.clear() }
    }

    /**
     * The account is ignored in this stub, so reads succeed without granted permissions, unlike
     * Google Fit, which fails reads the account was not granted.
     */
    @JvmStatic
    fun getHistoryClient(context: Context, account: GoogleSignInAccount): HistoryClient = HistoryClient()

    @JvmStatic
    fun getConfigClient(context: Context, account: GoogleSignInAccount): ConfigClient = ConfigClient()

    private fun total(type: DataType, start: Long, end: Long): DataSet {
        val inRange = synchronized(samples) {
            samples.filter { it.source == type.source && it.timeMillis >= start && it.timeMillis < end }
        }
        val points = if (inRange.isEmpty()) emptyList() else listOf(DataPoint(type, start, end, inRange.sumOf { it.value.toDouble() }.toFloat()))
        return DataSet(type, points)
    }

    class HistoryClient internal constructor() {
        /** Today's total (local midnight to now) of the type's samples. */
        fun readDailyTotal(type: DataType): Task<DataSet> {
            val midnight = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            return Tasks.forResult(total(type, midnight, System.currentTimeMillis() + 1))
        }

        fun readData(request: DataReadRequest): Task<DataReadResponse> {
            val buckets = ArrayList<Bucket>()
            var start = request.startMillis
            while (start < request.endMillis) {
                val end = minOf(start + request.bucketMillis, request.endMillis)
                buckets.add(Bucket(start, end, listOf(total(request.aggregatedDataType, start, end))))
                start = end
            }
            return Tasks.forResult(DataReadResponse(buckets))
        }
    }

    class ConfigClient internal constructor() {
        /**
         * Does nothing in this stub, unlike Google Fit, which disconnects the app and revokes its
         * granted permissions.
         */
        fun disableFit(): Task<Void?> = Tasks.forResult(null)
    }
}
