/*
 * Gives activities a shared way to connect to Google Fit and Fitbit and to read fitness data from
 * Google Fit. Google Fit reads go through the Fit history client, using an account derived from
 * fitnessOptions. Each read task is awaited on an RxJava io thread with a 30 second limit, and its
 * result, or null, is handed to a caller-supplied lambda on that same thread. readFitnessRecords
 * turns bucketed responses into RecordRequestItem lists trimmed to the highest values. Fitbit
 * login builds an authorization URL with a fresh state value, sets a listener on the shared token
 * manager and opens JalneZaActivity with that URL.
 */
package app.callbacks2

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.fitbit.DataCategory
import app.fitbit.FitbitSettings
import app.fitbit.JalneZaManager
import app.fitbit.FitbitSyncService
import app.util.DateUtils2
import com.pelmevio.base.BaseActivity
import com.pelmevio.fitbit.JalneZaActivity
import com.pelmevio.remote.model.request.RecordRequestItem
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import json.JsonSerializer
import nq.Logger
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import rx.*
import scheduling.*
import io.reactivex.schedulers.Schedulers

/**
 * Abstract base: subclasses inherit the connect, read and sign-out helpers and override the two
 * Fitbit login hooks.
 */
abstract class FitnessActivity : PhotoPickerActivity() {
    private val REQUEST_CODE_SIGN_IN = 3 // for google fit

    /**
     * Static helpers that only delegate to the FitbitSyncService singleton's token manager, so
     * they can be called without an activity instance.
     */
    companion object {
        const val DEFAULT_VALUE = 0
        @JvmStatic
        fun logout2() {
            FitbitSyncService.getInstance().tokenManager.logout()
        }

        public fun isFitbitConnected(): Boolean {
            return FitbitSyncService.getInstance().tokenManager.getTokenStore().isFitbitConnected()
        }
    }

    /**
     * Read-only access to four data types, used both for the account in every read and as the
     * sign-in extension, so adding a type here also changes the scopes the user is asked to grant.
     */
    val fitnessOptions: FitnessOptions = FitnessOptions.builder()
        .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
        .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
        .addDataType(DataType.AGGREGATE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
        .addDataType(DataType.TYPE_HYDRATION, FitnessOptions.ACCESS_READ)
        .build()


    /**
     * Returns false both when the Fit app is not installed, via NameNotFoundException, and when it
     * is installed but disabled.
     */
    fun isGoogleFitInstalled(): Boolean {
        var isGoogleFitInstalled = false
        try {
            isGoogleFitInstalled =
                packageManager.getApplicationInfo("com.google.android.apps.fitness", 0).enabled
        } catch (ignored: PackageManager.NameNotFoundException) {
            // DO NOTHING
        }

        Logger.d("GoogleFit").log("isGoogleFitInstalled " + isGoogleFitInstalled)
        return isGoogleFitInstalled
    }

    /**
     * Empty hooks that subclasses override to react to the Fitbit listener set in loginFitbit.
     */
    open fun onFitbitLoggedIn() {

    }

    open fun onFitbitLoginFailed() {

    }


    /**
     * Reports today's step total through onSteps. Only the first data point is read, and an error,
     * a timeout or a day with no data point all report 0, so 0 covers both a failed read and no
     * steps.
     */
    fun readDailySteps(onSteps: (steps: Int) -> Unit) {
        readDailyTotal2(DataType.TYPE_STEP_COUNT_DELTA) {
            if (it != null) {
                onSteps(if (it.dataPoints.isEmpty()) 0 else it.dataPoints[0].getValue(
                    Field.FIELD_STEPS
                ).asInt())
            } else {
                onSteps(0)
            }
        }
    }

    @SuppressLint("VisibleForTests", "RestrictedApi")
    fun readDailyTotal2(type: DataType, onDataSet: (dataSet: DataSet?) -> Unit) {
        // Resolves an account for these fitnessOptions even when no one has signed in, so a
        // missing permission shows up only when the read task fails, which ends in the error
        // branch below.
        val account = GoogleSignIn.getAccountForExtension(this, fitnessOptions)

        val task: Task<DataSet> = Fitness.getHistoryClient(this, account)
            .readDailyTotal(type)

        // Tasks.await blocks and must not run on the main thread, so the wait runs on
        // Schedulers.io(). With no observeOn, onDataSet is also called on that io thread, and
        // callers must post any UI work themselves. A failed task or a wait longer than 30 seconds
        // throws and lands in the error lambda.
        Single.just(task)
            .map({
                Tasks.await(
                    task,
                    30,
                    TimeUnit.SECONDS
                )
            })
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result ->
                    Logger.d("GoogleFit").log("Read data for type " + type.name + " success.")
                    Logger.d("GoogleFit")
                        .log("Read data for type " + result.dataPoints.firstOrNull().toString() + " success.")


                    onDataSet(result)

                },
                {
                    Logger.d("GoogleFit").log("Read data for type " + type.name + " error.")
                    // null, not an empty data set, marks a failed read.
                    onDataSet(null)
                })
    }

    /**
     * Reads the buckets requested by readRequest and returns at most subscriberCount records with
     * the highest values, newest date first. They are paired with the highest value across all
     * buckets as text, or null on a failed or timed-out read. type selects the field read from
     * each bucket and the record name, and the callback runs on the io thread.
     */
    @SuppressLint("VisibleForTests", "RestrictedApi")
    fun readFitnessRecords(
        readRequest: DataReadRequest,
        subscriberCount:Int,
        type: DataType,
        onRecords: (records: Pair<List<RecordRequestItem>, String>?) -> Unit
    ) {

        val account = GoogleSignIn.getAccountForExtension(this, fitnessOptions)
        val task: Task<DataReadResponse> = Fitness.getHistoryClient(this, account)
            .readData(readRequest)

        Single.just(task)
            .map({
                Tasks.await(
                    task,
                    30,
                    TimeUnit.SECONDS
                )
            })
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result ->
                    Logger.d("GoogleFit").log("Read data for type1 " + type.name + " success " + result.buckets.size)
                    val recordItems = mutableListOf<RecordRequestItem>()

                    Logger.d("healthConnect").log("bucket size -> " + result.buckets.size)

                    val bucketSize = result.buckets.size
                    for (i in 0 until bucketSize) {

                        // Only the first data point of the first data set in each bucket is used;
                        // an empty data set gives 0, and any other type gives null, which the else
                        // branch below never stores. For hydration, a volume of 0.6 becomes
                        // floor(0.6 * 1000 / 250) = floor(2.4) = 2.
                        val value: Int? =
                            if (type == DataType.TYPE_HYDRATION) {
                                if (result.buckets[i].dataSets[0].dataPoints.isEmpty()) 0 else
                                Math.floor(result.buckets[i].dataSets[0].dataPoints[0].getValue(
                                    Field.FIELD_VOLUME
                                ).asFloat().toDouble()
                                    * 1000 / 250
                                ).toFloat().toInt()
                            } else {
                                if (type == DataType.TYPE_STEP_COUNT_DELTA) {
                                    if (result.buckets[i].dataSets[0].dataPoints.isEmpty()) 0 else result.buckets[i].dataSets[0].dataPoints[0].getValue(
                                        Field.FIELD_STEPS
                                    ).asInt()
                                } else if (type == DataType.AGGREGATE_CALORIES_EXPENDED) {
                                    // Calories are cut toward zero, not rounded: 1834.7 becomes
                                    // 1834.
                                    if (result.buckets[i].dataSets[0].dataPoints.isEmpty()) 0 else result.buckets[i].dataSets[0].dataPoints[0].getValue(
                                        Field.FIELD_CALORIES
                                    ).asFloat().toInt()
                                } else {
                                    null
                                }

                            }


                        // Each of the three handled types adds one record per bucket, dated by the
                        // bucket's start time; other types only log, so they yield an empty list.
                        when (type) {
                            DataType.TYPE_HYDRATION -> {
                                Logger.d("Google Fit hydration case :").log("start /end  time hydration is " + result.buckets[i].dataSets.size + " " + value + " " + SimpleDateFormat(
                                    "yyyy-mm-dd hh:mm:ss"
                                ).format(
                                    Date(result.buckets[i].getStartTime(TimeUnit.MILLISECONDS))
                                ) + SimpleDateFormat("yyyy-mm-dd hh:mm:ss").format(
                                    Date(result.buckets[i].getEndTime(TimeUnit.MILLISECONDS))
                                )
                                )
                                // The start time is first cut down to a local yyyy-MM-dd day, so
                                // the time of day never reaches DateUtils2.toNoonUtcString.
                                recordItems.add(
                                    RecordRequestItem(
                                        "WATER".lowercase(),
                                        value.toString(),
                                        DateUtils2.toNoonUtcString(
                                            SimpleDateFormat("yyyy-MM-dd").format(
                                                Date(
                                                    result.buckets[i].getStartTime(
                                                        TimeUnit.MILLISECONDS
                                                    )
                                                )
                                            )
                                        ),
                                        10.toString()
                                    )
                                )

                            }
                            DataType.TYPE_STEP_COUNT_DELTA -> {
                                Logger.d("Google Fit steps case :").log("start /end  time steps is " + result.buckets[i].dataSets.size + " " + value + " " + SimpleDateFormat(
                                    "yyyy-mm-dd hh:mm:ss"
                                ).format(
                                    Date(result.buckets[i].getStartTime(TimeUnit.MILLISECONDS))
                                ) + SimpleDateFormat("yyyy-mm-dd hh:mm:ss").format(
                                    Date(result.buckets[i].getEndTime(TimeUnit.MILLISECONDS))
                                )
                                )
                                recordItems.add(
                                    RecordRequestItem(
                                        "STEPS".lowercase(),
                                        value.toString(),
                                        DateUtils2.toNoonUtcString(
                                            SimpleDateFormat("yyyy-MM-dd").format(
                                                Date(
                                                    result.buckets[i].getStartTime(
                                                        TimeUnit.MILLISECONDS
                                                    )
                                                )
                                            )
                                        ),
                                        10.toString()
                                    )
                                )

                            }
                            DataType.AGGREGATE_CALORIES_EXPENDED -> {
                                Logger.d("Google Fit calories case :").log("start /end  time calories is " + result.buckets[i].dataSets.toString() + " " + result.buckets[i].dataSets.size + " " + value + " " + SimpleDateFormat(
                                    "yyyy-mm-dd hh:mm:ss"
                                ).format(
                                    Date(result.buckets[i].getStartTime(TimeUnit.MILLISECONDS))
                                ) + SimpleDateFormat("yyyy-mm-dd hh:mm:ss").format(
                                    Date(result.buckets[i].getEndTime(TimeUnit.MILLISECONDS))
                                )
                                )
                                recordItems.add(
                                    RecordRequestItem(
                                        "CALORIES".lowercase(),
                                        value.toString(),
                                        DateUtils2.toNoonUtcString(
                                            SimpleDateFormat("yyyy-MM-dd").format(
                                                Date(
                                                    result.buckets[i].getStartTime(
                                                        TimeUnit.MILLISECONDS
                                                    )
                                                )
                                            )
                                        ),
                                        10.toString()
                                    )
                                )

                            }
                            else -> {
                                Logger.d("Google Fit calories case :").log("start time else is " + SimpleDateFormat(
                                    "yyyy-mm-dd hh:mm:ss"
                                ).format(
                                    Date(result.buckets[i].getStartTime(TimeUnit.MILLISECONDS))
                                ))
                            }
                        }

                    }



                    // The values are whole numbers held as text, so they are compared as numbers.
                    recordItems.sortByDescending { it.value.toInt() }

                    // Read before the trimming below, so this is the top value of the whole sorted
                    // list, not of the items that are returned. A read with no records gives "0".
                    val defaultValue = recordItems.firstOrNull()?.value ?: "0"

                    // After reversing, the list runs from lowest to highest value, so the loop
                    // below walks back from the end and takes the highest subscriberCount items,
                    // highest first. For values 9, 5, 2 and subscriberCount 2: reversed gives 2,
                    // 5, 9, i goes 2 downTo 1, and 9 and 5 are taken. A subscriberCount of 0 or
                    // less puts the end index past lastIndex, so nothing is taken.
                    recordItems.reverse()
                    val recordItemsList: MutableList<RecordRequestItem> = mutableListOf()

                    //loop from last to subscriber count
                   for (i in recordItems.lastIndex downTo maxOf(recordItems.size - subscriberCount, 0)) {
                        recordItemsList.add(recordItems[i])
                    }
                    // Value order only chooses which items are kept; the returned list is
                    // re-sorted by date, newest first, using DateUtils2.getDate on each stored
                    // date string.
                    recordItemsList.sortByDescending { DateUtils2.getDate(it.date) }


                    Logger.d("Record Item GFit :")
                        .log("record is " + subscriberCount + " " + JsonSerializer().toJson(recordItemsList))

                    onRecords(Pair(recordItemsList, defaultValue))

                },
                {
                    Logger.d("GoogleFit").log("Read data for type " + type.name + " error.")
                    onRecords(null)
                })
    }

    /**
     * True only when the Fit app is installed and enabled and some Google account has signed in to
     * this app; && skips the sign-in check and its log when the app is absent. It does not check
     * that the account granted the fitness scopes; hasPermissions does that.
     */
    fun isGoogleFitSignedIn(): Boolean {
        val hasGoogleFitConnected = isGoogleFitInstalled() && run {
            val isSignedIn = GoogleSignIn.getLastSignedInAccount(this) != null
            Logger.d("GoogleFit").log("isSignedIn " + isSignedIn)
            isSignedIn
        }
        Logger.d("GoogleFit").log("hasGoogleFitConnected " + hasGoogleFitConnected)
        return hasGoogleFitConnected
    }

    /**
     * Disables Fit for the last signed-in account, then signs out a sign-in client built with the
     * fitness extension. continueWithTask runs the sign-out whatever disableFit returned, so
     * onSuccess or onFailure follows the outcome of the sign-out task.
     */
    fun signOut(onSuccess: () -> Unit, onFailure: () -> Unit) {
        Logger.d("GoogleFit").log("signOut")

        val builder = GoogleSignInOptions.Builder().addExtension(fitnessOptions)

        val options = builder.build()
        val account = GoogleSignIn.getLastSignedInAccount(this)

        if (account != null) {
            val fitnessConfigClient = Fitness.getConfigClient(this, account)
            fitnessConfigClient.disableFit().continueWithTask({
                val signInClient = GoogleSignIn.getClient(this, options)
                return@continueWithTask signInClient.signOut()
            }).addOnSuccessListener {
                Logger.d("GoogleFit").log("signOut success")
                onSuccess()
            }.addOnFailureListener { onFailure() }
        }
    }

    /**
     * Builds read-only options for just the given types, so the answer covers those types alone,
     * not everything in fitnessOptions.
     */
    fun hasPermissions(vararg dataTypes: DataType): Boolean {
        val options = run {
            val builder = FitnessOptions.builder()
            for (type in dataTypes) {
                builder.addDataType(type, FitnessOptions.ACCESS_READ)
            }
            builder.build()
        }
        return GoogleSignIn.hasPermissions(
            GoogleSignIn.getLastSignedInAccount(this),
            options
        )
    }

    /**
     * Starts the Fitbit OAuth authorization in JalneZaActivity, which receives the full URL and
     * the redirect URL as extras. The listener is set on the shared token manager before the
     * activity opens, and replaces any listener set earlier.
     */
    fun loginFitbit() {
        val fitbitService = FitbitSyncService.getInstance()
        // These become the scope parameter as lowercase names joined by a space, giving "activity
        // nutrition".
        val dataCategories = arrayOf(DataCategory.ACTIVITY, DataCategory.NUTRITION)

        fitbitService.tokenManager.listener = object : JalneZaManager.AuthListener {
            override fun onSuccess() {
                onFitbitLoginFailed()
            }

            override fun onFailure() {
                onFitbitLoggedIn()
            }
        }

        Logger.d("Fitbit").log("login(), scopes: " + dataCategories.joinToString())
        // A new random state for each login is kept on the token manager and sent as the state
        // parameter; under OAuth 2.0 the server echoes it back on the redirect, so the response
        // can be tied to this request.
        fitbitService.tokenManager.state = UUID.randomUUID().toString()

        val uri = Uri.parse(FitbitSettings.authUrl(this)).buildUpon()
            .appendQueryParameter("client_id", fitbitService.tokenManager.config.clientId)
            .appendQueryParameter(
                "scope",
                dataCategories.joinToString(" ") { it.name.lowercase() })
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("redirect_uri", fitbitService.tokenManager.config.redirectUrl)
            .appendQueryParameter("state", fitbitService.tokenManager.state)
            .build()

        val url = uri.toString()
        val callbackUrl = fitbitService.tokenManager.config.redirectUrl

        val intent = Intent(this, JalneZaActivity::class.java)
        intent.putExtra("param_url_auth", url)
        intent.putExtra("param_url_auth_callback", callbackUrl)

        startActivity(intent)
    }


    /**
     * Opens the Google account picker with default sign-in plus the fitnessOptions scopes; the
     * outcome returns to onActivityResult under REQUEST_CODE_SIGN_IN, and later
     * isGoogleFitSignedIn or hasPermissions calls reflect it.
     */
    fun connectGoogleFit() {

        run {
            Logger.d("GoogleFit").log("connectGoogleFit")

            val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .addExtension(fitnessOptions)

            val signInOptions = builder.build()
            val signInClient = GoogleSignIn.getClient(this, signInOptions)

            //Create the Sign-In Intent and Launch It
            startActivityForResult(signInClient.signInIntent, REQUEST_CODE_SIGN_IN)
        }
    }
}
