/*
 * Bundles many unrelated callback roles into one class: each instance captures an owner object, a
 * payload object and an integer kind, and each interface method casts owner and payload to the
 * types that role needs before delegating to them. Four methods (invoke, onResult, run and then)
 * switch on kind to choose between roles that share one interface method, while the other methods
 * ignore it. The code does no checks of its own: whoever builds an instance must pair the kind,
 * owner and payload with the interface method that will later be called. A mismatched type only
 * shows up as a ClassCastException when that method runs.
 */
package app.callbacks3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.health.platform.client.proto.o1_2;
import androidx.health.platform.client.request.AggregateDataRequest;
import androidx.health.platform.client.request.RequestContext;

import com.selnodex.models.SelnodexPaywallProduct;
import com.selnodex.models.SelnodexProfile;
import com.selnodex.utils.SelnodexResult;
import com.selnodex.utils.ImmutableMap;
import com.selnodex.utils.ResultCallback;
import com.pelmevio.remote.model.common.UserData;
import com.pelmevio.subscription.SubscriptionPlansActivity;
import com.pelmevio.subscription.SubscriptionUpdateRequest;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.messaging.l_2;
import com.google.protobuf.w_2;

import analytics.PlaybackListener;

import nq.Logger;

import billing.DateFormats;
import app.util.PaywallState;

import callbacks.MetricsLogTask;

import campaign.CampaignAnalytics;
import campaign.DisplayCallbacks;
import campaign.EventType;

import concurrent.ResultFuture;

import kotlinx.coroutines.CoroutineScopeKt;

import app.dashboard.DashboardPresenter;
import app.dashboard.DashboardView;
import app.dashboard.FitbitRepository;

import decoder.Counters;

import dispatch.ResultContinuation;

import display.InAppDisplay;

import errors.FetchThrottledException;

import events.ListenerSet;

import functions.Action;
import io.reactivex.functions.Predicate;

import go.RegexKt;

import inapp.CallbacksImpl;
import inapp.Counter;
import inapp.CounterStore;
import inapp.ListenerManager;
import inapp.MetricsLogger;
import inapp.RateLimiter;

import io.sentry.o0_2;
import io.sentry.p0_2;
import io.sentry.transport.m_2;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import json.JsonSerializer;

import logging.Logging;

import media.MediaItem;

import model.Message;
import model.RateLimit;

import app.callbacks2.BaseView;

import network.Response;

import io.reactivex.Maybe;

import remote.RemoteCall;

import requests.NetworkRequest;
import requests.NetworkResponse;
import requests.RequestExecutor;
import requests.ResponseDelivery;

import scheduling.Uploader;

import healthservice.HealthDataService;

import sink.EngagementSink;

import sync.StoreGuard;

import kotlin.text.StringsKt;

import transport.Destination;

import kotlin.jvm.internal.Intrinsics;

import we.WorkQueue;

/**
 * Shared callback that carries two captured values and behaves according to {@code kind}.
 */
public final class SwitchingCallback implements RemoteCall, Response.Listener, ListenerSet.Event, ResultCallback, WorkQueue.Job,
        StoreGuard.CriticalSection, FirebaseInAppMessagingDisplay, Action, OnSuccessListener, Predicate, Continuation,
        o0_2.b_2, io.sentry.util.c_2.a_2 {

    /**
     * Chooses the branch in invoke (cases 2 to 5 and a default), onResult (case 7 or default), run
     * (case 12 or default) and then (case 16 or default); every other method behaves the same
     * whatever its value.
     */
    public final int kind;
    /**
     * The object a callback acts on; its real type depends on which interface method is invoked
     * and which kind was chosen.
     */
    public final Object owner;
    /**
     * The second captured value, cast alongside owner to whatever the called method expects.
     */
    public final Object payload;

    /**
     * Stores the three values as given, with no validation, so a wrong or null value surfaces only
     * when a callback method later uses it.
     */
    public SwitchingCallback(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
    @Override
    public final void accept(Object hint) {
        // Passes owner, payload and the incoming hint on to one static call and does nothing else.
        io.sentry.transport.b_2.b_3.a((io.sentry.transport.b_2.b_3) owner, (m_2) payload, (io.sentry.hints.j_2) hint);
    }
    @Override
    public final Object d() {
        p0_2 reader = (p0_2) payload;
        Number number;
        // Try the numeric readers in turn until one accepts the token.
        try {
            // The result is whichever of the three calls first returns without throwing;
            // exceptions from the first two are swallowed.
            number = reader.c0();
        } catch (Exception e1) {
            try {
                number = reader.I();
            } catch (Exception e2) {
                // The last attempt is not guarded, so its exception leaves d() unchanged.
                number = reader.h0();
            }
        }
        return number;
    }
    @Override
    public final void displayMessage(Message message, DisplayCallbacks callbacks) {
        InAppDisplay display = (InAppDisplay) owner;
        Activity activity = (Activity) payload;
        // Only one message can be active: a trigger arriving while inAppMessage is set is logged
        // and dropped, and the message and callbacks are stored before showActiveMessage is
        // called.
        if (display.inAppMessage == null) {
            display.inAppMessage = message;
            display.callbacks = callbacks;
            display.showActiveMessage(activity);
        } else {
            Logging.logd("Active FIAM exists. Skipping trigger");
        }
    }
    @Override
    public final void queryAggregate(IInterface remote, ResultFuture resultFuture) throws RemoteException {
        HealthDataClient client = (HealthDataClient) owner;
        o1_2 requestProto = (o1_2) payload;
        HealthDataService service = (HealthDataService) remote;
        // The request context comes from the owning client, and the proto payload is wrapped in an
        // AggregateDataRequest; the answer reaches resultFuture through ResultFutureCallback
        // rather than being returned, and a RemoteException from aggregate propagates to the
        // caller.
        RequestContext context = client.getRequestContext();
        AggregateDataRequest request = new AggregateDataRequest(requestProto);
        service.aggregate(context, request, new ResultFutureCallback(resultFuture));
    }
    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) owner;
        Destination destination = (Destination) payload;
        // Returns whatever batch the uploader's event store loads for the captured destination.
        return uploader.eventStore.loadBatch(destination);
    }
    @Override
    public final void invoke(Object listener) {
        int type = kind;
        Object argument = payload;
        // Only kinds 3 and 4 call a listener method, forwarding the payload as a MediaItem or as
        // Counters respectively.
        switch (type) {
            case 2:
                ((PlaybackListener) listener).getClass();
                break;
            case 3:
                MediaItem mediaItem = (MediaItem) argument;
                ((PlaybackListener) listener).onMediaItemChanged(mediaItem);
                break;
            case 4:
                Counters counters = (Counters) argument;
                ((PlaybackListener) listener).onCountersUpdated(counters);
                break;
            case 5:
                ((PlaybackListener) listener).getClass();
                break;
            default:
                ((PlaybackListener) listener).getClass();
        }
    }
    @Override
    public final void onResponse(Object value) {
        RequestExecutor executor = (RequestExecutor) owner;
        NetworkRequest networkRequest = (NetworkRequest) payload;
        NetworkResponse response = (NetworkResponse) value;
        // Delivery is handed to a coroutine launched in a new scope built from the executor's
        // coroutineContext, so this method returns without waiting; ResponseDelivery receives the
        // response, the original request and the executor.
        RegexKt.launch(CoroutineScopeKt.CoroutineScope(executor.coroutineContext), null, 0,
                new ResponseDelivery(response, networkRequest, executor, null), 3);
    }
    @Override
    public final void onResult(Object value) {
        // Every throwable from either branch, checked ones included, is caught here and rethrown
        // unchecked through sneakyThrow, since onResult declares no checked exceptions.
        try {
            int type = kind;
            Object argument = payload;
            Object target = owner;
            switch (type) {
                // Kind 7 handles a profile fetch for the dashboard: Success decides paid status
                // and may update the backend, Error is treated as not subscribed, and any other
                // result type does nothing.
                case 7: {
                    DashboardPresenter presenter = (DashboardPresenter) target;
                    UserData data = (UserData) argument;
                    SelnodexResult result = (SelnodexResult) value;
                    boolean success = result instanceof SelnodexResult.Success;
                    BaseView view = presenter.view;
                    if (success) {
                        SelnodexProfile profile = (SelnodexProfile) ((SelnodexResult.Success) result).getValue();
                        SelnodexProfile.AccessLevel premiumLevel = profile.getAccessLevels().get("premium");
                        FitbitRepository repository;
                        // Not-subscribed is chosen only when the premium level is missing or
                        // inactive and the preference also says no Google Play subscription; an
                        // active premium level, or an inactive one with isGooglePlaySubs true,
                        // takes the subscribed branch. repository is assigned inside the
                        // condition, so it is set only in the first branch, where it is logged.
                        if (!(premiumLevel != null && premiumLevel.isActive())
                                && !(repository = presenter.getInteractor()).getPreference().isGooglePlaySubs()) {
                            Logger.info("UserSubscribed: Selnodex not subscribed playstore: "
                                    + repository.getPreference().isGooglePlaySubs());
                            // The paywall flag is cleared before handleNotSubscribed runs.
                            PaywallState.isPaywallLoaded = false;
                            DashboardPresenter.handleNotSubscribed(presenter, data);
                        } else {
                            Logger.info("UserSubscribed premium "
                                    + new JsonSerializer().toJson(profile.getAccessLevels().get("premium")));
                            PaywallState.isPaywallLoaded = true;
                            PaywallState.isPaywallLoaded = true;
                            Logger.info("UserSubscribed: if getUpdatedMe " + PaywallState.isPaywallLoaded);
                            PaywallState.counter = 2;
                            // Looked up again only for logging; the subscription is logged when
                            // the premium product id is non-null.
                            SelnodexProfile.AccessLevel loggedLevel = profile.getAccessLevels().get("premium");
                            if (loggedLevel != null) {
                                String loggedProductId = loggedLevel.getVendorProductId();
                                if (loggedProductId != null) {
                                    Logger.debug("UserSubscribed updateBackendWithSelnodexSubs Actual Date String: "
                                            + profile.getSubscriptions().get(loggedProductId));
                                }
                            }
                            // The backend is only told about the subscription a limited number of times.
                            if ((data.isSubscribed() == null || !data.isSubscribed()) && presenter.backendUpdateAttempts < 3) {
                                // isSubscribed is a Boolean, so null counts as not subscribed;
                                // with the limit of 3, attempts 0, 1 and 2 proceed and the
                                // presenter skips every later result.
                                Logger.debug("resetBackSubsTime updateBackendWithSelnodexSubs " + presenter.backendUpdateAttempts);
                                // Incremented before any request is built, so an exception further
                                // down still uses up an attempt.
                                presenter.backendUpdateAttempts++;
                                Logger.info("UserSubscribed updateBackendWithSelnodexSubs Success "
                                        + new JsonSerializer().toJson(profile));
                                SelnodexProfile.AccessLevel level = profile.getAccessLevels().get("premium");
                                String vendorProductId;
                                if (level != null) {
                                    vendorProductId = level.getVendorProductId();
                                } else {
                                    vendorProductId = null;
                                }
                                // Both vendorProductId and currentLevel come from the premium
                                // entry, and the request is only sent when that entry exists and
                                // has a product id.
                                SelnodexProfile.AccessLevel currentLevel = profile.getAccessLevels().get("premium");
                                ImmutableMap<String, SelnodexProfile.Subscription> subscriptions = profile.getSubscriptions();
                                if (currentLevel != null) {
                                    String currentProductId = currentLevel.getVendorProductId();
                                    if (currentProductId != null && vendorProductId != null) {
                                        SelnodexProfile.Subscription subscription = subscriptions.get(vendorProductId);
                                        String activatedAt;
                                        if (subscription != null) {
                                            activatedAt = subscription.getActivatedAt();
                                        } else {
                                            activatedAt = null;
                                        }
                                        SelnodexProfile.Subscription currentSubscription = subscriptions.get(currentProductId);
                                        String activationDay;
                                        if (activatedAt != null) {
                                            // Keeps the part of activatedAt before the first "T",
                                            // so "<day>T<time>" gives "<day>"; with no "T" indexOf
                                            // returns -1 and substring throws, which is rethrown
                                            // through sneakyThrow.
                                            activationDay = activatedAt.substring(0,
                                                    StringsKt.indexOf(activatedAt, "T", 0, false));
                                        } else {
                                            activationDay = null;
                                        }
                                        // The timestamp sent is the parsed activation day moved
                                        // back one calendar day, computed with a Calendar in the
                                        // default time zone.
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(DateFormats.dayFormat.parse(activationDay));
                                        calendar.add(Calendar.DATE, -1);
                                        long timeInMillis = calendar.getTimeInMillis();
                                        Logger.info(Intrinsics.stringPlus(
                                                "BillingManager: UserSubscribed MainActivity queryPurchaseResponse Success Request :",
                                                activatedAt));
                                        // Product id and the shifted timestamp are always set;
                                        // transaction and original transaction ids come from the
                                        // current subscription and are null when it is absent; the
                                        // remaining slots are null.
                                        SubscriptionUpdateRequest request = new SubscriptionUpdateRequest(
                                                currentLevel.getVendorProductId(),
                                                timeInMillis,
                                                currentSubscription != null ? currentSubscription.getVendorTransactionId() : null,
                                                null,
                                                currentSubscription != null
                                                        ? currentSubscription.getVendorOriginalTransactionId() : null,
                                                null, null);
                                        Logger.info("BillingManager: UserSubscribed MainActivity queryPurchaseResponse Success Request :"
                                                + new JsonSerializer().toJson(request));
                                        // The presenter is updated first, and the view then
                                        // receives the same request together with the day string.
                                        presenter.updateSubscription(request);
                                        DashboardView dashboardView = (DashboardView) view;
                                        String subscribedDay;
                                        if (activatedAt != null) {
                                            // Recomputed exactly as activationDay, so the view
                                            // sees the same day that was parsed.
                                            subscribedDay = activatedAt.substring(0,
                                                    StringsKt.indexOf(activatedAt, "T", 0, false));
                                        } else {
                                            subscribedDay = null;
                                        }
                                        dashboardView.updateSubscription(subscribedDay, request);
                                    }
                                }
                            }
                        }
                        ((DashboardView) view).showUserData(presenter.getCurrentUser());
                        // Reached after the subscribed or not-subscribed handling, so the view
                        // shows the current user whichever branch ran.
                        Logger.info(" BillingManager Subscription: getUpdatedMe: " + profile);
                    } else if (result instanceof SelnodexResult.Error) {
                        // An Error result is handled like a lapsed subscription, and the view is
                        // still refreshed so it shows the current user on both outcomes.
                        DashboardPresenter.handleNotSubscribed(presenter, data);
                        ((DashboardView) view).showUserData(presenter.getCurrentUser());
                        Logger.debug(" BillingManager Subscription: getUpdatedMe Error: "
                                + ((SelnodexResult.Error) result).getError().getMessage());
                    }
                    return;
                }
                default: {
                    // The default kind forwards the purchase result and the captured plan to the
                    // activity unchanged.
                    SubscriptionPlansActivity activity = (SubscriptionPlansActivity) target;
                    SelnodexPaywallProduct monthlyPlan = (SelnodexPaywallProduct) argument;
                    SelnodexResult result = (SelnodexResult) value;
                    activity.handlePurchaseResult(result, monthlyPlan);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    @Override
    public final void onSuccess(Object value) {
        MetricsLogger logger = (MetricsLogger) owner;
        Message message = (Message) payload;
        String installationId = (String) value;
        // The event type is fixed to click whatever the message is; the built CampaignAnalytics is
        // serialized to bytes and handed to the engagement sink.
        EventType eventType = EventType.CLICK_EVENT_TYPE;
        w_2.a_2 builder = logger.createEventBuilder(message, installationId);
        builder.k();
        CampaignAnalytics.setEventType((CampaignAnalytics) builder.n, eventType);
        byte[] bytes = ((CampaignAnalytics) builder.i()).toByteArray();
        ((EngagementSink) logger.engagementSink).logEvent(bytes);
    }
    @Override
    public final void run() {
        int type = kind;
        Object argument = payload;
        Object target = owner;
        switch (type) {
            case 12: {
                // Kind 12 handles a dismissal: analytics wait for the installation id and then run
                // on the logger's background executor through MetricsLogTask.
                CallbacksImpl callbacks = (CallbacksImpl) target;
                DisplayCallbacks.DismissType dismissType = (DisplayCallbacks.DismissType) argument;
                MetricsLogger logger = callbacks.metricsLogger;
                Message message = callbacks.message;
                // Test messages are not reported to analytics.
                if (!message.campaignMetadata.testMessage) {
                    Task idTask = logger.installations.getId();
                    MetricsLogTask logTask = new MetricsLogTask(logger, message, dismissType);
                    idTask.addOnSuccessListener(logger.backgroundExecutor, logTask);
                }
                // Registered listeners are notified whether or not the message is a test message,
                // each through its own task submitted to the manager's executor.
                ListenerManager listenerManager = logger.listenerManager;
                for (ListenerManager.Registration registration
                        : (Collection<ListenerManager.Registration>) listenerManager.registrations.values()) {
                    androidx.emoji2.text.g_2 notifyTask = new androidx.emoji2.text.g_2(registration, message, dismissType, 3);
                    listenerManager.executor.execute(notifyTask);
                }
                break;
            }
            default: {
                // Any other kind replaces the limiter's cached counters with a Maybe holding the
                // payload.
                RateLimiter limiter = (RateLimiter) target;
                CounterStore counters = (CounterStore) argument;
                limiter.cachedCounters = Maybe.just(counters);
            }
        }
    }
    @Override
    public final boolean test(Object value) {
        RateLimiter limiter = (RateLimiter) owner;
        RateLimit rateLimit = (RateLimit) payload;
        Counter counter = (Counter) value;
        // A counter passes once its window has expired or while it is under the limit. With a
        // time-to-live of 60000 and limit 3: started 70000 ms ago with value 5 passes; started
        // 10000 ms ago with value 3 fails; value 2 passes; elapsed exactly 60000 is not expired.
        long elapsed = limiter.clock.now() - counter.getStartTime();
        long timeToLive = rateLimit.getTimeToLiveMillis();
        return elapsed > timeToLive || counter.getValue() < rateLimit.getLimit();
    }
    @Override
    public final Object then(Task task) {
       switch (kind) {
           case 16: {
               Context context = (Context) owner;
               Intent intent = (Intent) payload;
               // Kind 16 replaces the task only on Android O or later when its Integer result is
               // 402, continuing the call's task inline via Runnable::run with
               // ResultContinuation(15); because the && short-circuits, getResult is never read on
               // older platforms, and every other case returns the original task.
               return PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402
                       ? l_2.a(context, intent).continueWith(Runnable::run, new ResultContinuation(15)) : task;
           }
           default: {
               // The default kind records the outcome of a remote config fetch in handler.h,
               // writing through metadata.a's editor while holding metadata.b.
               com.google.firebase.remoteconfig.internal.b_2 handler = (com.google.firebase.remoteconfig.internal.b_2) owner;
               Date fetchTime = (Date) payload;
               // Success writes status -1 together with the captured fetch time in milliseconds.
               if (task.isSuccessful()) {
                   com.google.firebase.remoteconfig.internal.c_2 metadata = handler.h;
                   synchronized (metadata.b) {
                       metadata.a.edit().putInt("last_fetch_status", -1)
                               .putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                   }
               } else {
                   Exception exception = task.getException();
                   if (exception != null) {
                       // A throttled fetch records status 2 and any other exception records 1; a
                       // failed task without an exception writes nothing.
                       if (exception instanceof FetchThrottledException) {
                           com.google.firebase.remoteconfig.internal.c_2 metadata = handler.h;
                           synchronized (metadata.b) {
                               metadata.a.edit().putInt("last_fetch_status", 2).apply();
                           }
                       } else {
                           com.google.firebase.remoteconfig.internal.c_2 metadata = handler.h;
                           synchronized (metadata.b) {
                               metadata.a.edit().putInt("last_fetch_status", 1).apply();
                           }
                       }
                   }
               }
               // The task is returned unchanged, so later continuations see the original outcome.
               return task;
           }
       }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable propagates as is; the RuntimeException return type only lets callers
        // write throw, and nothing is ever returned.
        throw (T) thrown;
    }
}
