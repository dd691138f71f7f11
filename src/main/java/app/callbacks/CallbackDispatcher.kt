/*
 * Gathers many unrelated single-method callbacks into one class. Each interface method casts
 * target to the receiver type that its callback needs, then acts on its argument, so an instance
 * fits only the methods whose cast matches the target it was built with. Only onFailure and run
 * read kind, and they use it to choose between several receiver types. A mismatched target shows
 * up as a ClassCastException when the method runs, not at construction.
 */
package app.callbacks

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.Toast

import com.selnodex.Selnodex
import com.selnodex.models.SelnodexPaywall
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.ResultCallback
import com.pelmevio.healthConnect.HealthConnectActivity
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.screens.welcome.WelcomeActivity
import com.pelmevio.us.R
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.onesignal.m0_2

import app.settings.MoreSettingsFragment as AccountFragment
import analytics.AnalyticsListener
import analytics.AnalyticsSetup
import analyticsapi.AnalyticsLink
import audiostream.StreamInfo
import audiostream.StreamParser
import buttons.CancelClickListener
import campaigns.CampaignContent
import codec.CodecInfo
import codec.CodecSelector
import config.RemoteSettings
import dialogs.DialogActionListener
import events.BlockingEventLogger
import events.BreadcrumbReceiver
import extractor.Seeker
import app.dashboard.DashboardFragment
import forwarding.LinkEventLogger
import io.reactivex.functions.Predicate
import io.reactivex.functions.Action
import app.groupdetails.CallbackAdapter
import app.editgroup.GroupEditPresenter
import inapp.CampaignFilter
import inject.ComponentSource
import inject.LazyComponent
import installations.InstallationToken
import nq.Logger as AppLog
import app.subscription.PaywallProductsCallback
import com.pelmevio.subscription.SubscriptionPlansActivity
import player.DeviceDetails
import player.PlayerApi
import player.TrackFormat
import playerutil.EventFlags
import playerutil.ListenerRegistry
import playerutil.PlayerUtils
import app.login.LoginPresenter
import app.util.PaywallState as PaywallCache
import io.reactivex.CompletableEmitter
import app.settings.MoreSettingsFragment
import sync.Guard
import tasks.DelayedAction
import upload.UploadWorker

import io.sentry.o2_2

import java.io.File
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

/**
 * Shared callback object; [target] is the captured receiver and [kind] selects
 * the behaviour of [onFailure] and [run].
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : ListenerRegistry.CompletionNotification<Any?>, ListenerRegistry.Notification<Any?>, CodecSelector.Scorer<Any?>,
    Seeker.TimeConverter, StreamParser.Handler, OnFailureListener, androidx.activity.result.a_2<Any?>, Action,
    ResultCallback<SelnodexResult<SelnodexPaywall>>, OnCompleteListener<Boolean>,
    Guard.Section<Any?>, LazyComponent.ReadyHandler<Any?>, Continuation<Any?, Any?>, Predicate<Any?>,
    SuccessContinuation<Any?, Any?>, io.sentry.util.c_2.a_2<Any?> {
    /**
     * When d() on the hint returns false, writes a timeout warning through callback.e; nothing is
     * returned or rethrown.
     */
    override fun accept(o: Any?) {
        val callback = target as io.sentry.o_2
        val envelopeCallback = o as io.sentry.hints.e_2
        if (!envelopeCallback.d()) {
            callback.e.d(o2_2.WARNING, "Timed out waiting for envelope submission.", *arrayOfNulls<Any>(0))
        }
    }

    /**
     * Runs only on API 34 and above, and counts consecutive empty permission results in the
     * health_connect_open preference. A non-empty set resets the count to 0. An empty set
     * increments it while it is below 2, so from 0 the first two empty results store 1 and 2, and
     * the third shows the dialog that offers to open settings. Showing the dialog leaves the count
     * at 2, so each later empty result shows the dialog again until a non-empty result resets it.
     */
    override fun a(o: Any?) {
        val target = target as HealthConnectActivity
        val result = o as Set<*>
        if (Build.VERSION.SDK_INT >= 34) {
            val prefsViewModel = target.prefsStore
            val prefs = prefsViewModel.value.prefs
            val healthConnectOpen = prefs.getInt("health_connect_open", 0)
            if (result.isNotEmpty()) {
                prefsViewModel.value.putInt(0, "health_connect_open")
            } else if (healthConnectOpen < 2) {
                prefsViewModel.value.putInt(healthConnectOpen + 1, "health_connect_open")
            } else {
                val alertDialog = AlertDialog.Builder(target)
                alertDialog.setCancelable(true)
                alertDialog.setTitle(R.string.app_name)
                alertDialog.setMessage(R.string.health_connect_message_14)
                alertDialog.create()
                alertDialog.setPositiveButton(R.string.open_settings_connect, DialogActionListener(target, 1))
                alertDialog.setNegativeButton(R.string.cancel, CancelClickListener())
                alertDialog.show()
            }
        }
    }

    /**
     * Scores a codec against the format held in target: 1 when it is supported, 0 when not, and -1
     * only when the query throws QueryException; other exceptions propagate.
     */
    override fun score(o: Any?): Int {
        return try {
            val matcher = target as TrackFormat
            if ((o as CodecInfo).supports(matcher)) 1 else 0
        } catch (e: CodecSelector.QueryException) {
            // Support could not be determined.
            -1
        }
    }

    /**
     * Treats l as microseconds and converts it to a sample index at the stream's sample rate,
     * clamped to the range 0 to totalSamples - 1. For example, 2_000_000 at 44100 Hz gives 88200,
     * which becomes 49999 when totalSamples is 50000.
     */
    override fun toTarget(l: Long): Long {
        val analyticsHistogram = target as StreamInfo

        val clampedTimestampMillis = PlayerUtils.clamp(l * analyticsHistogram.sampleRate / 1_000_000L, 0L, analyticsHistogram.totalSamples - 1L)

        return clampedTimestampMillis
    }

    /**
     * Registers the listener under origin clx and falls back to crash only when that returns null.
     * A non-null handle means the listener is attached. On success, while holding setup's monitor,
     * it hands every pending handler to the new breadcrumb receiver and publishes the receiver and
     * the blocking logger to both listener and setup. Code that locks the same object therefore
     * sees all of them together. When both registrations return null, it only logs.
     */
    override fun onReady(provider: ComponentSource<Any?>) {
        val setup = target as AnalyticsSetup
        m0_2.o.k("AnalyticsConnector now available.")
        val analyticsConnector = provider.get() as AnalyticsLink
        val eventLogger = LinkEventLogger(analyticsConnector, 13)
        val listener = AnalyticsListener()
        var registerConnectorEventsListener = analyticsConnector.register(
            "clx",
            listener
        )

        if (registerConnectorEventsListener == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            registerConnectorEventsListener = analyticsConnector.register(
                "crash",
                listener
            )
            if (registerConnectorEventsListener != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null)
            }
        }

        if (registerConnectorEventsListener != null) {
            m0_2.o.k("Registered Firebase Analytics listener.")
            val breadcrumbReceiver = BreadcrumbReceiver()
            val blockingLogger = BlockingEventLogger(eventLogger, TimeUnit.MILLISECONDS)
            synchronized(setup) {
                val iterator = setup.pendingHandlers.iterator()
                while (iterator.hasNext()) {
                    breadcrumbReceiver.register(iterator.next())
                }
                listener.breadcrumbReceiver = breadcrumbReceiver
                listener.eventLogger = blockingLogger
                setup.breadcrumbSource = breadcrumbReceiver
                setup.eventLogger = blockingLogger
            }
        } else {
            m0_2.o.I("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }

    /**
     * Runs the event store cleanup on the calling thread and returns null, since this section
     * yields no value.
     */
    override fun execute(): Any? {
        (target as UploadWorker).eventStore.cleanUp()
        return null
    }

    /**
     * Ignores target and flags and tells the observer that its first frame is ready.
     */
    override fun onCompleted(o: Any?, flags: EventFlags) {
        (o as PlayerApi.Observer).onFirstFrame()
    }

    override fun invoke(o: Any?) {
        val details = target as DeviceDetails
        val view = o as PlayerApi.Observer
        view.onDetailsChanged(details)
    }

    /**
     * Opens the welcome screen only when activation succeeded and onboarding_Screens_Text is
     * non-empty. Success with an empty value does nothing, and failure shows a generic error
     * dialog.
     */
    override fun onComplete(task: Task<Boolean>) {
        val target = target as LoginActivity
        if (task.isSuccessful) {
            val string = RemoteSettings.getInstance().getString("onboarding_Screens_Text")
            AppLog.debug("Check Remote Config Data: $string")
            if (string.length > 0) {
                target.startActivity(Intent(target, WelcomeActivity::class.java))
            }
        } else {
            AppLog.debug("Check Remote Config Data activationTask: Unsuccessful")
            target.showMessageDialog(R.string.something_went_wrong)
        }
    }

    /**
     * The branch is chosen by kind, and target must have the type that branch casts to. Any kind
     * other than 5 or 14 is treated as a CompletableEmitter.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            5 -> {
                (target as () -> Unit).invoke()
            }
            14 -> {
                val target = target as AccountFragment
                target.hideLoading()
                Toast.makeText(target.getContext(), "Please try again", Toast.LENGTH_SHORT).show()
            }
            else -> {
                (target as CompletableEmitter).onError(e)
                (target as CompletableEmitter).onComplete()
            }
        }
    }

    /**
     * On success, requests the paywall's products with a callback bound to the plans screen, saves
     * the paywall serialized as JSON as the fallback, and caches it in PaywallCache. The return
     * stops the error check from running. An error is only logged, and any other result type is
     * ignored.
     */
    override fun onResult(selnodexResult: SelnodexResult<SelnodexPaywall>) {
        val fragment = target as SubscriptionPlansActivity
        if (selnodexResult is SelnodexResult.Success) {
            val paywall = selnodexResult.value
            val paywallProductsCallback = PaywallProductsCallback(fragment, paywall, null)
            Selnodex.getPaywallProducts(paywall, CallbackAdapter(0, paywallProductsCallback))
            val builder = Gson()
            val config = builder.toJson(paywall)
            Selnodex.setFallbackPaywalls(config)
            PaywallCache.paywall = paywall
            AppLog.info("Selnodex Paywall: success: $paywall")
            return
        }
        if (selnodexResult is SelnodexResult.Error) {
            val selnodexError = selnodexResult.error
            AppLog.error("Selnodex Paywall: Error " + selnodexError.message)
        }
    }

    /**
     * Dispatches on kind like onFailure. Any kind other than 7, 8, 10 or 12 is treated as a
     * settings tab.
     */
    override fun run() {
        when (kind) {
            7 -> (target as DelayedAction).callback.trigger()
            8 -> (target as DashboardFragment).hideLoading()
            10 -> (target as GroupEditPresenter).view.hideProgress()
            12 -> (target as LoginPresenter).view.showLoading(false)
            else -> (target as MoreSettingsFragment).hideLoading()
        }
    }

    /**
     * Keeps a campaign unless it is stale. A non-zero expiry is an absolute time, and the campaign
     * is rejected once now reaches it. With zero expiry, the cache file decides instead. If the
     * file exists and was modified at least a day ago, the campaign is rejected; for example,
     * modified at T and checked at T plus 25 hours gives false. A missing file keeps the campaign.
     */
    override fun test(o: Any): Boolean {
        val target = target as CampaignFilter
        val campaignProto = o as CampaignContent
        val timeToLiveMillis = campaignProto.expiryMillis()
        val now = target.clock.now()
        val cacheFile = File(target.application.applicationContext.filesDir, "fiam_eligible_campaigns_cache_file")
        if (timeToLiveMillis != 0L) {
            if (now >= timeToLiveMillis) {
                return false
            }
        } else if (cacheFile.exists() && now >= cacheFile.lastModified() + TimeUnit.DAYS.toMillis(1L)) {
            return false
        }
        return true
    }

    /**
     * Copies the task's outcome into the completion source held in target. The try setters leave
     * an already completed source unchanged instead of throwing. An unsuccessful task with no
     * exception, such as a cancelled one, sets nothing.
     */
    override fun then(task: Task<Any?>): Any? {
        val taskCompletionSource = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            taskCompletionSource.trySetResult(task.result)
        } else if (task.exception != null) {
            taskCompletionSource.trySetException(task.exception!!)
        }
        return null
    }

    /**
     * Adds the installation token as a request header, then returns an already completed task so
     * the chain continues at once.
     */
    override fun then(o: Any?): Task<Any?> {
        val connection = target as HttpURLConnection
        val installationTokenResult = o as InstallationToken
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", installationTokenResult.token())
        return Tasks.forResult(null)
    }
}
