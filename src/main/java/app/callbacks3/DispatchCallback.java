/*
 * Carries a small pair of argument objects into whichever callback interface invokes it, so one
 * class can act as many different listeners. The integer `kind` picks a branch in the methods that
 * serve more than one role; the remaining methods ignore it and serve one fixed role. Every method
 * casts `first` and `second` to the types that role expects and hands them, with the callback's
 * own argument, on to the objects that do the work. All three fields are final and set only by the
 * constructors, so an instance keeps its role for its whole life.
 */
package app.callbacks3;

import android.graphics.Point;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.health.platform.client.permission.Permission;
import androidx.health.platform.client.proto.j1_2;
import androidx.health.platform.client.request.RequestContext;


import sink.EngagementSink;
import app.bridge.BuyNowFailureCallback;
import app.bridge.PlaybackListener;
import app.callbacks.CallbackDispatcher;
import app.callbacks2.FitnessActivity;
import app.dispatch.LogUtils;
import app.dispatch.TrackFormat;
import nq.Logger;
import app.subscription.BillingHelper;
import app.util.PaywallState;

import appevents.AutoLogInitializer;
import appevents.SettingsManager;

import campaign.CampaignAnalytics;
import campaign.EventType;

import kotlin.collections.CollectionsKt;
import collections.ListUtils;

import com.selnodex.models.SelnodexPaywallProduct;
import com.selnodex.models.SelnodexProfile;
import com.selnodex.utils.SelnodexResult;
import com.selnodex.utils.ResultCallback;
import com.pelmevio.remote.model.common.UserData;
import com.pelmevio.screens.login.LoginActivity;
import com.pelmevio.subscription.SubscriptionPlansActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.b0_2;
import com.google.common.collect.c0_2;
import com.google.firebase.messaging.u_2;
import com.mopub.mobileads.BaseAd;
import com.mopub.mobileads.InlineAdAdapter;

import config.RemoteConfig;

import fensatix.FensaTix;

import deferred.Deferred;
import deferred.Provider;

import download.FileFetcher;

import files.FileLoader;
import files.FileSource;

import concurrent.ResultFuture;

import healthservice.HealthService;

import inappmessaging.ListenerManager;
import inappmessaging.MessageDisplayCallbacks;
import inappmessaging.ShopHeaderBinding;
import inappmessaging.TriggerStore;

import io.sentry.h0_2;
import io.sentry.i1_2;
import io.sentry.n1_2;
import io.sentry.o_2;
import io.sentry.transport.m_2;
import io.sentry.w2_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import listeners.ListenerNotifier;

import loading.MediaLoadData;

import model.Action;
import model.InAppMessage;

import playback.ApiRequest;
import playback.ExpandingPanel;
import playback.FlagSet;

import io.reactivex.Maybe;

import remote.RemoteCall;

import sdk.SdkConfig;
import sdk.UserSettings;

import selection.MediaTrackSelector;

import settings.ProductPanelDismissAction;

import source.TrackGroup;

import sync.ContentResolver2;

import tasks.SwitchRunnable;

import triggers.TriggerEvent;

import scheduling.Uploader;

/** Shared callback whose behaviour is selected by {@code kind}. */
public final class DispatchCallback implements
        RemoteCall,
        ApiRequest.RequestListener,
        ApiRequest.CompletionListener,
        MediaTrackSelector.TrackInfo.Factory,
        Continuation,
        OnCompleteListener,
        ResultCallback,
        SettingsManager.Callback,
        FileFetcher.Listener,
        ContentResolver2.ContentListener,
        Deferred.DeferredHandler,
        Runnable, io.reactivex.functions.Action,
        OnSuccessListener,
        com.mopub.mobileads.b_2.d_2,
        io.sentry.util.c_2.a_2,
        n1_2.a_2
{
    /**
     * Branch selector for the shared methods: accept (23, 24, else), b (25, 26, else), create (8,
     * else), invoke (2, else), onResult (12, else), run (18, else) and then (10, else); the
     * default branches also cover kind 0.
     */
    public final int kind;
    /**
     * Typed only by the role: each method casts it on entry, so an instance built for one role and
     * called through another fails with ClassCastException.
     */
    public final Object first;
    public final Object second;

    /**
     * Gives kind 0, which none of the switches name, so a shared method reached from here takes
     * its default branch.
     */
    public DispatchCallback(Object first, Object second) {
        this(0, first, second);
    }

    public DispatchCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Both fields are written before onReady runs, so the callback sees the new source and file
     * together; with no onReady set, the slave is updated silently.
     */
    @Override public final void onFileReady(File snapshotFile) {
        final FileLoader.Slave slave = (FileLoader.Slave) first;
        final FileSource source = (FileSource) second;

        slave.source = source;
        slave.file = snapshotFile;
        Runnable onReady = slave.onReady;
        if (onReady != null) {
            onReady.run();
        }
    }

    @Override
    public final void accept(Object hint) {
        // Each branch forwards to a static helper of first's class, passing second and the hint
        // cast to the type that helper takes.
        switch (kind) {
            case 23:
                o_2.d((o_2) first, (File) second, (io.sentry.hints.g_2) hint);
                return;
            case 24:
                i1_2.d((i1_2) first, (File) second, (io.sentry.hints.g_2) hint);
                return;
            default:
                io.sentry.transport.b_2.b_3.a((io.sentry.transport.b_2.b_3) first, (m_2) second, (io.sentry.hints.j_2) hint);
                return;
        }
    }

    /**
     * In every branch the resolver is reset only when the hub is the very same object (reference
     * comparison) as the one held by first; b is cleared under the lock on resolver.n, while c is
     * cleared after leaving it.
     */
    @Override public final void b(h0_2 hub) {
        if (kind == 25) {
            w2_2 session = (w2_2) first;
            n1_2 resolver = (n1_2) second;
            // Fails with NullPointerException here if no session was supplied, before the hub
            // comparison.
            session.getClass();
            if (hub == session) {
                synchronized (resolver.n) {
                    resolver.b = null;
                }
                resolver.c = null;
            }
        } else if (kind == 26) {
            h0_2 targetHub = (h0_2) first;
            n1_2 resolver = (n1_2) second;
            if (hub == targetHub) {
                synchronized (resolver.n) {
                    resolver.b = null;
                }
                resolver.c = null;
            }
        } else {
            io.sentry.android.core.internal.gestures.c_2 pulse = (io.sentry.android.core.internal.gestures.c_2) first;
            n1_2 resolver = (n1_2) second;
            if (hub == pulse.q) {
                synchronized (resolver.n) {
                    resolver.b = null;
                }
                resolver.c = null;
            }
        }
    }

    /**
     * Builds one track-info entry per track in the group; kind 8 builds language entries carrying
     * the viewport string, every other kind builds video entries with a viewport-fit flag.
     */
    @Override public final c0_2 create(int renderIndex, TrackGroup trackGroups, int[] requestedTypes) {
        int targetRes = 0;
        int area = 0;

        if (kind == 8) {
            MediaTrackSelector.Parameters params = (MediaTrackSelector.Parameters) first;
            String viewportSize = (String) second;
            b0_2<Integer> streamMapDefault = MediaTrackSelector.FORMAT_ORDERING;
            com.google.common.collect.o_2.b_2 emptyDefault = com.google.common.collect.o_2.n;

            com.google.common.collect.o_2.a_2 resultBuilder = new com.google.common.collect.o_2.a_2<>();

            for (int i3 = 0; i3 < trackGroups.length; i3++) {
                int currentType = requestedTypes[i3];
                resultBuilder.c(new MediaTrackSelector.LanguageTrackInfo(renderIndex, trackGroups, i3, params, currentType, viewportSize));
            }
            return resultBuilder.e();
        } else {
            MediaTrackSelector.Parameters params = (MediaTrackSelector.Parameters) first;
            int[] requestedTypeList = (int[]) second;
            b0_2<Integer> streamMapDefault = MediaTrackSelector.FORMAT_ORDERING;

            // Taken from second at renderIndex, so every track in the group gets the same value,
            // unlike requestedTypes, which is indexed per track.
            int residual = requestedTypeList[renderIndex];
            int maxWidth = params.viewportWidth;
            // An unbounded viewport width or height leaves targetRes at MAX_VALUE, which later
            // marks every track as meeting the threshold.
            if (maxWidth != Integer.MAX_VALUE) {
                area = params.viewportHeight;
                if (area != Integer.MAX_VALUE) {
                    // smallest pixel count among tracks that still fill about 98% of the viewport
                    targetRes = Integer.MAX_VALUE;
                    for (int i4 = 0; i4 < trackGroups.length; i4++) {
                        TrackFormat track = trackGroups.formats[i4];
                        int w = track.width;
                        if (w > 0) {
                            int h = track.height;
                            if (h > 0) {
                                int targetW;
                                int targetH;
                                boolean group = params.viewportOrientationMayChange;
                                // Swaps the viewport sides when rotation is allowed and the
                                // track's orientation differs; e.g. viewport 1080x1920 with a
                                // 1920x1080 track gives a 1920x1080 target.
                                if (!group || (w > h) == (maxWidth > area)) {
                                    targetW = maxWidth;
                                    targetH = area;
                                } else {
                                    targetW = area;
                                    targetH = maxWidth;
                                }
                                // Cross-multiplies to compare aspect ratios without division: aVal
                                // >= bVal means the track is at least as wide as the target, so
                                // the width is pinned and the height rounded up.
                                int aVal = w * targetH;
                                int bVal = h * targetW;
                                Point deviceRange;
                                // Example: a 1280x720 track in a 1920x1080 target gives aVal =
                                // bVal = 1382400, so the fitted box is 1920 by ceil(1382400/1280)
                                // = 1080.
                                if (aVal >= bVal) {
                                    int sdkVersion = ExpandingPanel.SDK_INT;
                                    int req = (bVal + w - 1) / w;
                                    deviceRange = new Point(targetW, req);
                                } else {
                                    int sdkVersion = ExpandingPanel.SDK_INT;
                                    int len = (aVal + h - 1) / h;
                                    deviceRange = new Point(len, targetH);
                                }
                                int minWidthToSatisfy = w * h;
                                // The 98% bounds are truncated to int; in the 1920x1080 example a
                                // track needs width >= 1881 and height >= 1058, so 1280x720 fails
                                // and 1920x1080 (2073600 pixels) becomes the target if no smaller
                                // track passes.
                                if (w >= (int) (deviceRange.x * 0.98f) && h >= (int) (deviceRange.y * 0.98f) && minWidthToSatisfy < targetRes) {
                                    targetRes = minWidthToSatisfy;
                                }
                            }
                        }
                    }
                } else {
                    targetRes = Integer.MAX_VALUE;
                }
            } else {
                targetRes = Integer.MAX_VALUE;
            }

            com.google.common.collect.o_2.b_2 emptyDefault = com.google.common.collect.o_2.n;
            com.google.common.collect.o_2.a_2 resultBuilder = new com.google.common.collect.o_2.a_2<>();
            for (int i5 = 0; i5 < trackGroups.length; i5++) {
                TrackFormat trackItem = trackGroups.formats[i5];
                int tW = trackItem.width;
                // Stays -1 when either dimension is the -1 sentinel, so tracks of unknown size
                // fail the threshold whenever a target exists.
                int resolution = -1;
                if (tW != -1) {
                    int tH = trackItem.height;
                    if (tH != -1) {
                        resolution = tW * tH;
                    }
                }
                boolean thresholdMeet;
                // True when no target could be set, or when a known pixel count is at or below the
                // smallest qualifying one; larger tracks are still listed but flagged false.
                if (targetRes == Integer.MAX_VALUE || (resolution != -1 && resolution <= targetRes)) {
                    thresholdMeet = true;
                } else {
                    thresholdMeet = false;
                }
                resultBuilder.c(new MediaTrackSelector.VideoTrackInfo(renderIndex, trackGroups, i5, params, requestedTypes[i5], residual, thresholdMeet));
            }
            return resultBuilder.e();
        }
    }

    /**
     * Forwards the same provider to both handlers in order; if the first throws, the second is not
     * called.
     */
    @Override
    public final void handle(Provider content) {
        Deferred.DeferredHandler lis1 = (Deferred.DeferredHandler) first;
        Deferred.DeferredHandler lis2 = (Deferred.DeferredHandler) second;

        lis1.handle(content);
        lis2.handle(content);
    }

    /**
     * Converts each protobuf entry of the set into a Permission and hands the list to the health
     * service, whose result completes jTask through SetResultFutureCallback.
     */
    @Override public final void callRemote(
            IInterface status,
            ResultFuture jTask
    ) throws RemoteException {
        HealthDataClient client = (HealthDataClient) first;
        Set itemsToDelete = (Set) second;
        HealthService request = (HealthService) status;

        RequestContext ctx = client.getRequestContext();

        Iterable iterable = (Iterable) itemsToDelete;
        // Pre-sizes the list from the iterable, with 10 passed to the helper as the fallback size.
        int size = ListUtils.collectionSizeOrDefault(iterable, 10);
        ArrayList list = new ArrayList<>(size);
        for (j1_2 proto : (Iterable<j1_2>) iterable) {
            list.add(new Permission(proto));
        }
        List perMissions = CollectionsKt.toList(list);

        request.handlePermissions(ctx, perMissions, new SetResultFutureCallback(jTask));
    }

    /**
     * Records the events as successfully handled; the null return means the operation yields no
     * value.
     */
    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) first;
        Iterable events = (Iterable) second;
        uploader.eventStore.recordSuccess(events);
        return null;
    }

    /**
     * Starts automatic logging only when the action is present and enabled and the user setting
     * reads true; each stage is skipped when FensaTix marks its class ignored, and any throwable
     * is reported to FensaTix instead of propagating.
     */
    public final void onSettingsReady() {
        ProductPanelDismissAction action = (ProductPanelDismissAction) first;
        String product = (String) second;

        AutoLogInitializer initializer = AutoLogInitializer.INSTANCE;
        if (!FensaTix.isIgnored(AutoLogInitializer.class)) {
            try {
                boolean section2 = false;
                boolean section1 = (action != null) && action.enabled;
                SdkConfig sdkConfig = SdkConfig.INSTANCE;
                UserSettings userSettings = UserSettings.INSTANCE;
                if (!FensaTix.isIgnored(UserSettings.class)) {
                    try {
                        UserSettings.INSTANCE.ensureInitialized();
                        // If UserSettings is ignored or reading throws, section2 stays false and
                        // auto-logging is not started.
                        section2 = UserSettings.autoLogSetting.getValue();
                    } catch (Throwable z) {
                        FensaTix.reportIgnoredCrash(UserSettings.class, z);
                    }
                }

                if (section1 && section2) {
                    AutoLogInitializer instance = AutoLogInitializer.INSTANCE;
                    instance.getClass();
                    if (!FensaTix.isIgnored(instance)) {
                        try {
                            // runs only once per process
                            if (!AutoLogInitializer.started) {
                                // The flag is set before the task is queued, so a later call finds
                                // it true even while the first SwitchRunnable has yet to run on
                                // the SdkConfig executor.
                                AutoLogInitializer.started = true;
                                SdkConfig.getExecutor().execute(new SwitchRunnable(product, 18));
                            }
                        } catch (Throwable z) {
                            FensaTix.reportIgnoredCrash(instance, z);
                        }
                    }
                }
            } catch (Throwable z) { FensaTix.reportIgnoredCrash(AutoLogInitializer.class, z); }
        }
    }

    /**
     * Pairs the supplied flags with the event times held by first and delivers them to the
     * listener along with second.
     */
    @Override public final void onIterationFinished(Object target, FlagSet pendingSuppliedResult) {
        BuyNowFailureCallback cond = (BuyNowFailureCallback) first;
        LogUtils log = (LogUtils) second;
        ((PlaybackListener) target).onEvents(log, new PlaybackListener.Events(pendingSuppliedResult, cond.eventTimes));
    }

    /**
     * Only kind 2 delivers an event (media load data for an event time); every other kind just
     * casts the listener and calls getClass, which throws on a null or non-listener value.
     */
    @Override public final void invoke(Object value) {
        int which = kind;
        switch(which) {
            case 1: case 4: case 5: case 6:
                ((PlaybackListener) value).getClass();
                break;
            case 2:
                PlaybackListener.EventTime eventTime = (PlaybackListener.EventTime) first;
                MediaLoadData loadData = (MediaLoadData) second;
                ((PlaybackListener) value).onMediaEvent(eventTime, loadData);
                break;
            default:
                ((PlaybackListener) value).getClass();
                break;
        }
    }

    /**
     * The incoming task only gates the next step: on success a fresh fetchAndActivate is started
     * and its completion goes to a CallbackDispatcher of kind 11; on failure a warning is logged
     * and an error dialog is shown.
     */
    @Override public final void onComplete(Task task) {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig = (com.google.firebase.remoteconfig.FirebaseRemoteConfig) first;
        LoginActivity act = (LoginActivity) second;
        int unusedValue = LoginActivity.DEFAULT_FLAG;

        if (task.isSuccessful()) {
            Task successTask = firebaseRemoteConfig.fetchAndActivate();

            successTask.addOnCompleteListener(new CallbackDispatcher(act, 11));
        } else {
            Logger.warn("Check Remote Config Data:task  Unsuccessful");
            act.showMessageDialog(com.pelmevio.us.R.string.something_went_wrong);
        }
    }

    /**
     * Kind 12 passes a purchase result to the plans screen; any other kind turns a profile refresh
     * into the PaywallState pair, either (true, 2) or (false, 1).
     */
    @Override
    public final void onResult(Object response) {
        if (kind != 12) {
            BillingHelper billing = (BillingHelper) first;
            UserData user = (UserData) second;
            SelnodexResult selnodexResult = (SelnodexResult) response;

            // A result that is neither Success nor Error returns without touching PaywallState.
            if (!(selnodexResult instanceof SelnodexResult.Success)) {
                if (selnodexResult instanceof SelnodexResult.Error) {
                    // With the remote flag on, an error always gives (false, 1); with it off, any
                    // active purchase, active subscription or isSubscribed equal to TRUE gives
                    // (true, 2), and a null isSubscribed counts as false.
                    if (RemoteConfig.getInstance().getBoolean("show_subscription_paywalls_withSelnodex")) {
                        PaywallState.isPaywallLoaded = false;
                        PaywallState.counter = 1;
                    } else {
                        boolean notPerd = billing.billingManager.hasActivePurchase();
                        boolean isVip = billing.billingManager.hasActiveSubscription();
                        boolean shouldUnlock = notPerd || isVip || Boolean.TRUE.equals(user.isSubscribed());

                        if (!shouldUnlock ) {
                            PaywallState.isPaywallLoaded = false;
                            PaywallState.counter = 1;
                        } else {
                            PaywallState.isPaywallLoaded = true;
                            Logger.info("UserSubscribed: getUpdatedMe " + PaywallState.isPaywallLoaded);
                            PaywallState.counter = 2;
                        }
                    }
                    String err = ((SelnodexResult.Error) selnodexResult).getError().getMessage();
                    Logger.error(" Subscription: getUpdatedMe: ERROR " + err);
                }
                return;
            }
            SelnodexResult.Success success = (SelnodexResult.Success) selnodexResult;
            SelnodexProfile profile = (SelnodexProfile) success.getValue();
            // With the remote flag on, an active "premium" level gives (true, 2); otherwise
            // (false, 1) is set only when there is no active purchase, so an active purchase
            // leaves the previous state as it was.
            if (RemoteConfig.getInstance().getBoolean("show_subscription_paywalls_withSelnodex")) {
                SelnodexProfile.AccessLevel level = (SelnodexProfile.AccessLevel) profile.getAccessLevels().get("premium");
                if (level != null && level.isActive()) {
                    PaywallState.isPaywallLoaded = true;
                    Logger.info("UserSubscribed: getUpdatedMe " + PaywallState.isPaywallLoaded);
                    PaywallState.counter = 2;
                } else if (!billing.billingManager.hasActivePurchase()) {
                    PaywallState.isPaywallLoaded = false;
                    PaywallState.counter = 1;
                }
            } else {
                SelnodexProfile.AccessLevel level = (SelnodexProfile.AccessLevel) profile.getAccessLevels().get("premium");
                boolean premiumActive = level != null && level.isActive();
                // With the flag off, the state is (false, 1) only when all four sources are
                // negative: premium level, purchase, subscription and the user's own flag.
                if (!premiumActive && !billing.billingManager.hasActivePurchase()
                        && !billing.billingManager.hasActiveSubscription()
                        && !Boolean.TRUE.equals(user.isSubscribed())) {
                    PaywallState.isPaywallLoaded = false;
                    PaywallState.counter = 1;
                } else {
                    PaywallState.isPaywallLoaded = true;
                    Logger.info("UserSubscribed: getUpdatedMe " + PaywallState.isPaywallLoaded);
                    PaywallState.counter = 2;
                }
            }
            Logger.info(" Subscription: getUpdatedMe: " + profile);
        } else {
            SubscriptionPlansActivity view = (SubscriptionPlansActivity) first;
            SelnodexPaywallProduct weeklyPlanSelected = (SelnodexPaywallProduct) second;
            int unusedValue = SubscriptionPlansActivity.DEFAULT_VALUE;
            view.handlePurchaseResult((SelnodexResult) response, weeklyPlanSelected);
        }
    }

    /**
     * Runs as the success listener of the installation-id task added in run; the result must be a
     * String, and the serialized event bytes are passed to the transport cast to EngagementSink.
     */
    @Override public final void onSuccess(Object tokenResult) {
        ShopHeaderBinding splash = (ShopHeaderBinding) first;
        InAppMessage action = (InAppMessage) second;
        String id = (String) tokenResult;

        HashMap eventTypes = ShopHeaderBinding.EVENT_TYPES;
        EventType firtsLet = EventType.CLICK_EVENT_TYPE;
        // The token result is used as the id for the event. The builder is switched to a click,
        // as kind 18 adds this listener for a message action, before it is serialized and sent.
        com.google.protobuf.w_2.a_2 builder = splash.createEventBuilder(action, id);
        builder.k();
        CampaignAnalytics.setEventType((CampaignAnalytics) builder.n, firtsLet);
        byte[] payload = ((CampaignAnalytics) builder.i()).toByteArray();

        ((EngagementSink) splash.transport).logEvent(payload);
    }

    /**
     * Calls f on the ad first, then tells the adapter the ad was shown and that auto-refresh may
     * resume, in that order.
     */
    @Override public final void onVisibilityChanged() {
        InlineAdAdapter adapter1 = (InlineAdAdapter) first;
        BaseAd ad = (BaseAd) second;
        adapter1.getClass();
        ad.f();
        adapter1.onAdShown();
        adapter1.onAdResumeAutoRefresh();
    }

    @Override public final void run() {
        if (kind == 18) {
            MessageDisplayCallbacks displayCallbacks = (MessageDisplayCallbacks) first;
            Action dlIndicator = (Action) second;

            ShopHeaderBinding logv = displayCallbacks.logger;
            InAppMessage impl = displayCallbacks.message;

            // Test messages skip the install-id lookup and click logging, but the registered
            // listeners below are still notified.
            if (!impl.metadata.testMessage) {
                Task idTask = logv.installations.getId();
                // Kind 13 selects no branch: onSuccess has a single role, so this instance logs
                // the click once the id arrives.
                DispatchCallback clickListener = new DispatchCallback(13, logv, impl);

                idTask.addOnSuccessListener(logv.executor, clickListener);
                // Logged right away on the current thread, without waiting for the id task that
                // drives the click event.
                logv.logEvent(impl, "fiam_action", true);
            }

            ListenerManager listenerManager = logv.listenerManager;
            // Each registered holder is notified on the listener manager's executor with the
            // message and action, so listener order and timing depend on that executor.
            for (ListenerManager.ListenerHolder holder : (Collection<ListenerManager.ListenerHolder>) listenerManager.listeners.values()) {
                listenerManager.executor.execute(new ListenerNotifier(holder, impl, dlIndicator, 5));
            }

        } else {
            // Any kind other than 18 stores the trigger event as the pending Maybe; Maybe.just
            // throws on a null event.
            TriggerStore delegate2 = (TriggerStore) first;
            TriggerEvent ph_raw = (TriggerEvent) second;
            TriggerEvent defNoUse = TriggerStore.EMPTY;
            delegate2.pending = Maybe.just(ph_raw);
        }
    }

    /**
     * Used as a Continuation: kind 10 ignores the incoming task and returns the sign-in revoke
     * task built from first and second; other kinds remove the key under the messaging object's
     * lock and pass the same task on unchanged.
     */
    @Override public final Object then(Task task) {
        if (kind != 10) {
            u_2 messaging = (u_2) first;
            String key = (String) second;
            synchronized (messaging) {
                // Removal and return happen inside the lock, so the entry is gone before the
                // continuation hands the task back.
                messaging.b.remove(key);
                return task;
            }
        } else {
            FitnessActivity af = (FitnessActivity) first;
            GoogleSignInOptions builder = (GoogleSignInOptions) second;

            int ffs = FitnessActivity.DEFAULT_VALUE;
            return GoogleSignIn.getClient(af, builder).revokeAccess();
        }
    }
}
