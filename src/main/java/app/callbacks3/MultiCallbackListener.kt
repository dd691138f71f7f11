/*
 * Serves many unrelated callback interfaces from one class: each override casts target to the type
 * that callback needs and acts on it, and where an interface is served by more than one caller,
 * kind picks the branch. The class holds only target and kind, so every effect lands on target or
 * on the arguments passed in, such as a ResultFuture, a listener or a TaskCompletionSource. A
 * target whose type does not match the interface being called, or a kind routed to the wrong
 * branch, fails with ClassCastException at the first cast. Each instance must therefore be built
 * with the target and kind that its caller's interface expects.
 */
package app.callbacks3

import android.os.IInterface
import android.os.RemoteException
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexPaywall
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.ResultCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.pelmevio.screens.group.details.GroupDetailsActivity
import com.pelmevio.screens.sign_up.createChallenge.CreateChallengeActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.Gson
import com.onesignal.f3_2
import io.sentry.n1_2
import io.sentry.o1_2
import java.util.concurrent.atomic.AtomicReference
import billing.BillingManager
import app.chat.handlers.ChatPresenter
import app.chat.handlers.ChatView
import app.components.ComponentProvider
import app.components.Deferred
import app.crash.analytics.DeferredEventProxy
import app.crash.breadcrumbs.DisabledEventSource
import app.crash.breadcrumbs.EventHandler
import app.crash.breadcrumbs.EventSource
import app.crash.ndk.NativeComponent
import app.crash.ndk.NativeComponentProxy
import creategroup.CreateGroupPresenter
import creategroup.CreateGroupView
import app.events.EventQueue
import concurrent.ResultFuture
import app.groupdetails.GroupDetailsPresenter
import app.groupdetails.GroupDetailsView
import app.groupinvite.GroupDataRepository as GroupInvitePresenter
import app.groupinvite.InviteGroupView as GroupInviteView
import healthservice.HealthDataService
import app.inject.DeferredValue
import app.ipc.RemoteServiceCall
import nq.Logger as AppLog
import app.media.analytics.TrackingListener
import app.media.audio.PlaybackAttributes
import app.media.engine.PlayerImpl
import app.media.player.PlayerEvents
import app.media.util.ListenerDispatcher
import app.messaging.InAppCampaign
import app.groupinvite.GroupDataRepository as PaywallPresenter
import app.paywall.PaywallProductsHandler
import app.groupdetails.CallbackAdapter as ProductsCallback
import io.reactivex.functions.Predicate
import io.reactivex.functions.Action
import app.tasks.Work
import app.transport.scheduling.PendingWorkScheduler
import storage.EventStore
import sync.Guard
import app.util.PaywallState
import app.weight.WeightPresenter
import app.weight.WeightView
import contactus.ContactUsPresenter

/**
 * Shared callback implementation; [kind] selects the behaviour of methods
 * that serve more than one caller, and [target] is the object they act on.
 */
class MultiCallbackListener(
    val target: Any?,
    val kind: Int,
) : RemoteServiceCall,
    ListenerDispatcher.Event<Any?>,
    EventQueue.Callback,
    Action,
    OnFailureListener,
    ResultCallback<SelnodexResult<SelnodexPaywall>>,
    Work,
    ActivityResultCallback<ActivityResult>,
    ProductDetailsResponseListener,
    Guard.Section<Any?>,
    EventSource,
    Deferred.Handler<Any?>,
    Continuation<Any?, Any?>,
    Predicate<Any?>,
    o1_2 {

    override fun onActivityResult(result: ActivityResult) {
        // navigateToMain takes no argument, so result is only read for the log line.
        val activity = target as CreateChallengeActivity
        AppLog.debug("CheckResultBack : " + result.data + " code: " + result.resultCode)
        // Navigation happens whatever the result code is, so a cancelled result also leads to the
        // main screen.
        activity.navigateToMain()
    }

    /**
     * Copies the d value of the incoming scope into the AtomicReference held as target,
     * overwriting whatever it held before.
     */
    override fun b(scope: n1_2) {
        (target as AtomicReference<Any?>).set(scope.d)
    }

    override fun register(handler: EventHandler) {
        val proxy = target as DeferredEventProxy
        // Locking on the proxy makes the disabled-source check and the registration one step for
        // any other block that synchronizes on the same proxy.
        synchronized(proxy) {
            // Handlers registered while no source is available are kept for later.
            if (proxy.source is DisabledEventSource) {
                proxy.pendingHandlers.add(handler)
            }
            // Registration with the current source happens in both cases; when that source is the
            // disabled one, the handler is also kept in pendingHandlers.
            proxy.source.register(handler)
        }
    }

    override fun handle(provider: ComponentProvider<Any?>) {
        // Kind 20 publishes the native component into the proxy's reference; any other kind stores
        // the provided value in a DeferredValue.
        when (kind) {
            20 -> {
                val proxy = target as NativeComponentProxy
                // Level 3 is Log.DEBUG, so this message is written only when debug logging is
                // enabled for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
                }
                val component = provider.get() as NativeComponent
                proxy.componentRef.set(component)
            }
            else -> {
                val deferredValue = target as DeferredValue
                deferredValue.value = provider.get()
            }
        }
    }

    @Throws(RemoteException::class)
    override fun call(service: IInterface, resultFuture: ResultFuture<Any?>) {
        // Kind 0 hands the request to the service and lets VoidResultFutureCallback complete the
        // future; any other kind fetches at once and sets the future here, so a RemoteException
        // from the fetch goes to the caller and the future is left unset.
        when (kind) {
            0 -> {
                val client = target as HealthDataClient
                val requestContext = client.requestContext()
                (service as HealthDataService).request(
                    requestContext,
                    VoidResultFutureCallback(resultFuture as ResultFuture<Unit>)
                )
            }
            else -> {
                resultFuture.set((service as HealthDataService).fetchResult())
            }
        }
    }

    override fun execute(): Any? {
        // Kind 16 returns whatever the event store fetches; any other kind reschedules stored
        // contexts and returns null.
        return when (kind) {
            16 -> (target as EventStore).fetch()
            else -> {
                val scheduler = target as PendingWorkScheduler
                // Each stored context is passed to the scheduler with the value 1; when there are
                // no stored contexts, nothing is scheduled.
                for (context in scheduler.store.loadContexts()) {
                    scheduler.scheduler.schedule(context, 1)
                }
                null
            }
        }
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            2 -> {
                val attributes = target as PlaybackAttributes
                (listener as PlayerEvents.Listener).onPlaybackAttributesChanged(attributes)
            }
            3 -> {
                val relay = target as PlayerImpl.EventRelay
                (listener as PlayerEvents.Listener).onValueChanged(relay.player.lastReportedValue)
            }
            else -> {
                listener as TrackingListener
            }
        }
    }

    override fun onFailure(e: Exception) {
        val activity = target as GroupDetailsActivity
        // The exception's detail is not shown; hiding the loading indicator first keeps the screen
        // from staying in a loading state behind the toast.
        activity.hideLoading()
        Toast.makeText(activity, "Please try again", Toast.LENGTH_SHORT).show()
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>,
    ) {
        val listener = target as BillingManager.SkuDetailsCallback?
        AppLog.info("BillingManager: querySkuDetailsAsync " + billingResult.responseCode)
        // Response code 0 is BillingResponseCode.OK in Play Billing; then the whole list goes to
        // onProductsLoaded, otherwise only the code goes to onQueryFailed. A null target drops
        // both outcomes after logging.
        if (billingResult.responseCode == 0) {
            for (productDetails in productDetailsList) {
                AppLog.info("BillingManager: SkuList : $productDetails price: originalPrice:")
            }
            listener?.onProductsLoaded(productDetailsList)
        } else {
            listener?.onQueryFailed(billingResult.responseCode)
        }
    }

    override fun onResult(result: SelnodexResult<SelnodexPaywall>) {
        val presenter = target as PaywallPresenter
        // On success the paywall's products are requested, its Gson JSON is stored as the fallback
        // and the paywall is kept in PaywallState; on error only the progress indicator is hidden.
        // A result that is neither Success nor Error is ignored.
        if (result is SelnodexResult.Success) {
            val paywall = result.value
            val handler = PaywallProductsHandler(presenter)
            Selnodex.getPaywallProducts(paywall, ProductsCallback(0, handler))
            val json: String = Gson().toJson(paywall)
            Selnodex.setFallbackPaywalls(json)
            PaywallState.paywall = paywall
            AppLog.info("Selnodex Paywall: success: $paywall")
        } else if (result is SelnodexResult.Error) {
            AppLog.error("Selnodex Paywall: Error " + result.error.message)
            presenter.view.hideProgress()
        }
    }

    override fun run() {
        // Kinds 6 to 9 and 13 each expect their own presenter type; any other kind expects a
        // GroupInvitePresenter, and a mismatched target throws ClassCastException.
        when (kind) {
            6 -> ((target as CreateGroupPresenter).view as CreateGroupView).onPushReceived()
            7 -> ((target as ChatPresenter).view as ChatView).hideLoading()
            8 -> (target as ContactUsPresenter).view.onPushReceived()
            9 -> ((target as GroupDetailsPresenter).view as GroupDetailsView).hideLoading()
            13 -> ((target as WeightPresenter).view as WeightView).onPushReceived()
            else -> ((target as GroupInvitePresenter).view as GroupInviteView).hideProgress()
        }
    }

    override fun test(value: Any): Boolean {
        // target holds the event name. ON_FOREGROUND matches any foreground-triggered campaign;
        // otherwise a trigger matches when its event type's string form or its custom event's name
        // equals the event. For example, with event "purchase", a trigger whose custom event is
        // named "purchase" matches even when its event type differs.
        val event = target as String
        val campaign = value as InAppCampaign
        if (event.equals("ON_FOREGROUND") && campaign.isForegroundTriggered()) {
            return true
        }
        // The first matching trigger ends the search; a campaign with no triggers, or none that
        // match, yields false.
        for (trigger in campaign.triggers()) {
            if (!trigger.getEventType().toString().equals(event) &&
                !trigger.getCustomEvent().getName().equals(event)
            ) {
                continue
            }
            f3_2.x(String.format("The event %s is contained in the list of triggers", event))
            return true
        }
        return false
    }

    override fun then(task: Task<Any?>): Any? {
        val source = target as TaskCompletionSource<Any?>
        // Passes the task's outcome on to the TaskCompletionSource held as target. A task that
        // neither succeeded nor holds an exception, such as a cancelled one, leaves the source
        // untouched; the return value is null in every case.
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else if (task.exception != null) {
            source.setException(task.exception!!)
        }
        return null
    }
}
