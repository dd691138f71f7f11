/*
 * Routes one object through several callback interfaces, with the integer `kind` choosing the
 * branch inside each callback method. The callback that fires decides the set of branches, and
 * `kind` picks one of them. Each branch casts `target` and `payload` to the types it expects. A
 * `kind` that does not match those types ends in a ClassCastException. Most branches hand the work
 * on to other adapters, presenters or tasks; the only state they change lives on the cast targets
 * or in the shared `PaywallState` object.
 */
package app.bridge

import android.net.Uri
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.ResultCallback
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.subscription.SubscriptionPlansActivity
import com.pelmevio.subscription.SubscriptionUpdateRequest
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.gson.Gson
import io.sentry.ITransaction
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.SentryLevel
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.internal.gestures.SentryGestureListener
import java.util.Calendar
import api.ApiRequest
import io.reactivex.functions.Action
import com.google.android.gms.tasks.OnCompleteListener
import app.chat.handlers.ChatPresenter
import app.adapters.CallbackAdapter
import app.callbacks.CallbackDispatcher
import app.groupdetails.CallbackAdapter as GroupCallbackAdapter
import app.subscription.GroupRefresher
import app.subscription.BillingHelper
import splash.SplashPresenter
import config.RemoteConfig
import config.RemoteConfigSettings
import config.setConfigSettingsAsync
import nq.Logger
import common.DateUtils
import app.util.PaywallState
import messaging.CampaignCache
import inapp.CallbacksImpl as DisplayCallbacks
import messaging.ImpressionStorage
import campaigns.CampaignsResponse
import campaigns.ImpressionList
import campaign.DisplayCallbacks as MessageCallbacks
import callbacks.MetricsLogTask
import workers.WorkerTask
import io.reactivex.Maybe
import lambdas.TransactionCallback

/**
 * The caller must pair `kind` with matching `target` and `payload` types. Values not listed in a
 * method's `when` fall through to that method's `else` branch, so an unexpected `kind` is never
 * rejected and is instead cast to the default branch's types.
 */
class MultiCallback(val kind: Int, val target: Any, val payload: Any?) : ApiRequest.RequestListener, ResultCallback<Any?>, Runnable, Action, Continuation<Any, Any>, ScopeCallback {
    /**
     * Uses kind 4, the chat-presenter branch of `onResult`. With the same kind, `run()` and
     * `run(scope)` fall through to their `else` branches.
     */
    constructor(target: Any, payload: Any?) : this(4, target, payload)


    /**
     * One override covers both `Runnable.run` and the RxJava `Action.run`, because their
     * signatures are the same. Kinds 5, 8 and 9 have their own branches, and every other kind
     * stores impressions.
     */
    override fun run(){
        when(kind){
            5->{
                val presenter = target as SplashPresenter
                val uri = payload as Uri
                // The same SplashLoadAction receives the fetch's completion (through adapter kind
                // 9) and its failure (through dispatcher kind 5). Both outcomes therefore report
                // to one object built from this uri and presenter.
                val splashLoadAction = SplashPresenter.SplashLoadAction(uri, presenter)
                val remoteConfig = RemoteConfig.getInstance()
                // A fetch timeout of zero seconds is built into the settings, and those settings
                // are applied before the fetches below are started.
                val configSettings = RemoteConfigSettings.Builder().setFetchTimeoutInSeconds(0).build()
                remoteConfig.setConfigSettingsAsync(configSettings)
                remoteConfig.fetch()
                remoteConfig.fetch()
                    .addOnCompleteListener(CallbackAdapter(splashLoadAction, 9) as OnCompleteListener<Void?>)
                    .addOnFailureListener(CallbackDispatcher(splashLoadAction, 5))
            }
            8->{
                val campaignCache = target as CampaignCache
                // Kind 8 replaces whatever response the cache held. A null payload fails the
                // non-null cast before anything is assigned.
                campaignCache.cachedResponse = payload as CampaignsResponse
            }
            9->{
                val displayCallbacks = target as DisplayCallbacks
                val dismissType = payload as MessageCallbacks.DismissType
                val metricsLogger = displayCallbacks.metricsLogger
                val message = displayCallbacks.message
                // test messages are not reported
                if (!message.campaignMetadata.isTestMessage) {
                    // MetricsLogTask runs on the logger's executor only after the installations id
                    // task succeeds. A failed id lookup adds nothing from this call.
                    metricsLogger.installations.getId().addOnSuccessListener(metricsLogger.executor, MetricsLogTask(metricsLogger, message, dismissType))
                    // This event is logged right away, without waiting for the id lookup above.
                    metricsLogger.logEvent(message, "fiam_dismiss", false)
                }
                val listenerManager = metricsLogger.listenerManager
                // Every registered dismiss listener gets its own WorkerTask (kind 18) on the
                // listener manager's executor, so each listener is notified separately.
                for (listener in listenerManager.dismissListeners.values) {
                    listenerManager.executor.execute(WorkerTask(18, listener, message))
                }
            }
            else->{
                val impressionStorage = target as ImpressionStorage
                val impressions = payload as ImpressionList
                val emptyImpressions = ImpressionStorage.EMPTY_IMPRESSIONS
                // This replaces the cached Maybe with one that emits this list. A null payload
                // never gets here, because the non-null cast above throws first.
                impressionStorage.cachedImpressions = Maybe.just(impressions)
            }
        }

    }

    /**
     * Every kind takes the `else` branch. It passes 0L, the incoming task and the payload map,
     * which may be null, to the fetch handler, and returns whatever the handler returns.
     */
    override fun then(task: Task<Any>): Any {
        return when(kind){
            else->{
                val fetchHandler = target as ConfigFetchHandler
                val map = payload as Map<String, String>?
                val backoffDurations = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES
                fetchHandler.fetchIfCacheExpiredAndNotThrottled(0L, task, map)
            }
        }
    }


    /**
     * Kind 12 binds a transaction only when the scope has none. Every other kind hands off to the
     * scope's own transaction callback.
     */
    override fun run(scope: Scope) {
        when(kind){
            12->{
                val integration = target as ActivityLifecycleIntegration
                val transaction = payload as ITransaction
                // The null check and the assignment share one lock, so another thread cannot bind
                // a transaction between them. The inner synchronized block takes the same monitor
                // again, which the JVM allows because monitors are reentrant.
                synchronized(scope.transactionLock) {
                    if (scope.transaction == null) {
                        synchronized(scope.transactionLock) {
                            scope.transaction = transaction
                        }
                    } else {
                        val options = integration.options
                        if (options != null) {
                            // When options are null, the rejected transaction is dropped without
                            // any log message.
                            options.logger.log(SentryLevel.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", transaction.name)
                        }
                    }
                }
            }else->{
                val gestureListener = target as SentryGestureListener
                val transaction = payload as ITransaction
                // TransactionCallback kind 5 receives the listener, the scope and the transaction,
                // and `withTransaction` supplies the scope's current transaction to it.
                scope.withTransaction(TransactionCallback(gestureListener, scope, transaction, 5))
            }
        }
    }

    /**
     * Every kind casts the result to BridgeCallback and does nothing more, so a result of any
     * other type throws a ClassCastException.
     */
    override fun invoke(result: Any?) {
        when(kind){
            else->{
                val response = result as BridgeCallback<*, *>
            }
        }
    }

    /**
     * Kind 4 handles a profile result for the chat screen, and kind 6 forwards a purchase result.
     * Every other kind treats the result as a paywall fetch for a group.
     */
    override fun onResult(paymentResult: Any?) {
        when(kind){
            4-> {
                val presenter = target as ChatPresenter
                val userData = payload as UserData
                val result = paymentResult as SelnodexResult<SelnodexProfile>
                if (result is SelnodexResult.Success) {
                    val profile: SelnodexProfile = result.value
                    // The user counts as premium if the "premium" access level is active or the
                    // local preference already says subscribed. A missing level gives null, and
                    // null == true is false.
                    val isSelnodexSubWebUser =
                        profile.accessLevels["premium"]?.isActive == true
                                || presenter.interactor.preference.isSubscribed()
                    if (isSelnodexSubWebUser) {
                        Logger.info("UserSubscribed premium ${Gson().toJson(profile.accessLevels["premium"])}")
                        PaywallState.isFirstRun = true
                        PaywallState.isPaywallLoaded = true
                        Logger.info("UserSubscribed: if getUpdatedMe ${PaywallState.isPaywallLoaded}")
                        // These PaywallState values are shared with other code, so the subscribed
                        // path always leaves isFirstRun and isPaywallLoaded true and counter at 2.
                        PaywallState.counter = 2
                        val view = presenter.view
                        view.closeChat()
                        profile.accessLevels["premium"]?.vendorProductId?.let { vendorProductId ->
                            val logDateString = profile.subscriptions[vendorProductId]

                            Logger.error("UserSubscribed updateBackendWithSelnodexSubs Actual Date String: $logDateString")
                        }

                        // The backend update runs only when the user data does not yet say
                        // subscribed, whether that flag is false or null. This avoids sending a
                        // request the backend already reflects.
                        if (userData.isSubscribed != true) {
                            Logger.info("UserSubscribed updateBackendWithSelnodexSubs Success ${
                                    Gson().toJson(profile)}")
                            val productId =
                                profile.accessLevels["premium"]?.vendorProductId
                            val premiumLevel = profile.accessLevels["premium"]
                            val subscriptions = profile.subscriptions
                            if (premiumLevel != null) {
                                val levelProductId = premiumLevel.vendorProductId
                                // `productId` and `levelProductId` both come from the premium
                                // level's vendorProductId, so they are equal. That means
                                // `activeSubscription` and `levelSubscription` are the same map
                                // entry.
                                if (levelProductId != null && productId != null) {
                                    val activeSubscription = subscriptions[productId]
                                    val activatedAtLong = activeSubscription?.activatedAt
                                    val levelSubscription = subscriptions[levelProductId]
                                    val dateFormat = DateUtils.dateFormat
                                    // Keeps the text before the first "T", which is the date part
                                    // of the activation timestamp. The calendar below parses that
                                    // date with the server format and then moves it back one day.
                                    val tempTime = activatedAtLong?.substring(0, activatedAtLong.indexOf("T"))
                                    val calendar = Calendar.getInstance()
                                    calendar.time = DateUtils.serverDateFormat.parse(tempTime)
                                    calendar.add(Calendar.DATE, -1)
                                    Logger.info("BillingManager: UserSubscribed MainActivity queryPurchaseResponse Success Request :" + activatedAtLong)
                                    // The request carries the premium product id, the activation
                                    // day minus one day in epoch milliseconds, and the
                                    // subscription's transaction and original transaction ids. The
                                    // other three arguments are null.
                                    val request = SubscriptionUpdateRequest(
                                        premiumLevel.vendorProductId,
                                        calendar.timeInMillis,
                                        levelSubscription?.vendorTransactionId,
                                        null,
                                        levelSubscription?.vendorOriginalTransactionId,
                                        null,
                                        null
                                    )
                                    Logger.info("BillingManager: UserSubscribed MainActivity queryPurchaseResponse Success Request :" + Gson().toJson(
                                            request
                                        ))
                                    presenter.updateSubscription(request)
                                    // The view receives the date-only text, while the presenter
                                    // receives the full request.
                                    view.updateSubscription(activatedAtLong?.substring(0, activatedAtLong.indexOf("T")),
                                        request
                                    )
                                }
                            }
                        }


                    } else {
                        Logger.info("UserSubscribed: Selnodex not subscribed playstore: ${presenter.interactor.preference.isGooglePlaySubs}")
                        // Not premium: isFirstRun is cleared, and the views are set up from the
                        // user data alone.
                        PaywallState.isFirstRun = false
                        presenter.setViewsForProUser(userData)
                    }
                    // The profile is logged on both the premium and the non-premium path.
                    Logger.info(" BillingManager Subscription: getUpdatedMe: " + profile)

                } else if (result is SelnodexResult.Error) {
                    // An error result sets up the views the same way the non-premium path does. A
                    // result that is neither Success nor Error changes nothing.
                    presenter.setViewsForProUser(userData)
                    val error = result.error
                    Logger.error(" BillingManager Subscription: getUpdatedMe Error: " + error.message)
                }
            }
            6->{
                val activity = target as SubscriptionPlansActivity
                val paywallProduct = payload as SelnodexPaywallProduct?
                val result = paymentResult as SelnodexResult<SelnodexProfile>
                val defaultValue = SubscriptionPlansActivity.DEFAULT_VALUE
                // The result and the product, which may be null, go to the activity unchanged.
                activity.handlePurchaseResult(result, paywallProduct)
            }
            else->{
                val subscriptionHandler = target as BillingHelper
                val group = payload as GroupData?
                val result = paymentResult as SelnodexResult<SelnodexPaywall>
                if (result is SelnodexResult.Success) {
                    val paywall: SelnodexPaywall = (result).value

                    // Product loading continues through GroupCallbackAdapter kind 0, which wraps a
                    // GroupRefresher for this handler and group.
                    Selnodex.getPaywallProducts(paywall, GroupCallbackAdapter(0, GroupRefresher(subscriptionHandler, group)))
                    val toJson: String = Gson().toJson(paywall)
                    // The fetched paywall is serialized with Gson and passed to
                    // setFallbackPaywalls.
                    Selnodex.setFallbackPaywalls(toJson)
                    // A later successful result overwrites this shared paywall.
                    PaywallState.paywall = paywall
                    Logger.info("Selnodex Paywall: success: $paywall")

                } else if (result is SelnodexResult.Error) {

                    Logger.error("Selnodex Paywall: Error " + (result).error.message)
                    // A null group passes a null id to refreshGroup.
                    subscriptionHandler.refreshGroup(group?.id)
                }
            }
        }

    }

}
