/*
 * Bundles several unrelated callback implementations into one class: each instance keeps an
 * integer kind and two captured objects, and each interface method casts first and second to the
 * types its branch expects. execute, invoke and onComplete switch on kind, while accept, b,
 * perform and test ignore it. A kind must therefore be paired with objects of matching types, or
 * the casts throw ClassCastException. Two onComplete branches read a splash list from remote
 * config, filter it by source and by locale language, and set preference flags or drive a view
 * from the result.
 */
package app.callbacks3;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.health.platform.client.request.ReadDataRangeRequest;
import androidx.health.platform.client.request.RequestContext;

import com.google.gson.reflect.TypeToken;
import com.pelmevio.remote.model.common.Splash;
import com.pelmevio.remote.model.common.SplashItem;
import com.pelmevio.remote.model.common.SplashItems;
import com.facebook.GraphRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import io.sentry.h0_2;
import io.sentry.i1_2;
import io.sentry.n1_2;
import io.sentry.o1_2;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import listeners.ApiRequest;

import records.EventRecord;

import storage.EventStore;

import metrics.DroppedEvent;

import connection.ConnectionEvent;
import connection.ConnectionWatcher;
import connection.ConnectionWatcherCompanion;

import kotlin.collections.CollectionsKt;
import collections.ListUtils;

import network.ConnectionController;

import io.reactivex.functions.Predicate;

import healthclient.RemoteOperation;
import concurrent.ResultFuture;
import healthservice.HealthDataService;
import transport.TransactionGuard;
import nq.Logger;
import json.JsonConverter;

import app.bridge.BridgeListener;
import app.color.ColorStop;
import auth.SignUpPresenter;
import auth.SignUpView;
import splash.SplashPresenter;
import app.metadata.RemoteConfig;
import notifications.NotificationsSubscription;

/** Shared callback whose behaviour is selected by {@code kind}. */
public final class MultiCallback implements
        RemoteOperation, ApiRequest.RequestListener, OnCompleteListener, GraphRequest.d_2,
        TransactionGuard.ContentListener, Predicate, io.sentry.util.c_2.a_2, o1_2 {

    /**
     * Selects the branch in execute, invoke and onComplete; a value matched by no case falls to
     * that switch's default branch.
     */
    public final int kind;
    /**
     * First captured object; its type depends on kind and on the method called, e.g. an EventStore
     * for execute or a RemoteConfig for onComplete kinds 7 and 8.
     */
    public final Object first;
    /**
     * Second captured object, e.g. the record to insert for execute kind 10 or the presenter for
     * onComplete kinds 7 and 8.
     */
    public final Object second;

    /**
     * No type checks happen here; a mismatched kind and objects fail only when a callback method
     * casts them.
     */
    public MultiCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Ignores kind and passes first, second and the received object to a static method of i1_2,
     * cast to the types that method takes.
     */
    @Override
    public final void accept(Object o) {
        i1_2.d((i1_2) first, (File) second, (io.sentry.hints.g_2) o);
    }

    /**
     * Kind 10 inserts the record in second into the store's database and returns the insert
     * result; any other kind treats second as a map from key to count, records one dropped-event
     * metric per entry and returns null.
     */
    @Override
    public final Object execute() {
        switch (kind) {
            default: {
                EventStore store = (EventStore) first;
                Map<String, Integer> map = (Map<String, Integer>) second;

                Set<Map.Entry<String, Integer>> entries = map.entrySet();
                for (Map.Entry<String, Integer> entry : entries) {
                    // The Integer count is unboxed and widened to long, so a null value in the map
                    // throws here.
                    long size = entry.getValue();
                    // Every entry gets the same reason, whatever its key.
                    DroppedEvent.Reason ruleMatched = DroppedEvent.Reason.INVALID_PAYLOD;
                    String key = entry.getKey();
                    store.metrics.recordDropped(size, ruleMatched, key);
                }
                return null;
            }
            case 10: {
                EventStore store = (EventStore) first;
                EventRecord record = (EventRecord) second;
                return store.database.insert(record);
            }
        }
    }

    /**
     * Ignores kind; registers on target a new IndexedCallback of kind 26 that carries the handle
     * from second and the target itself.
     */
    @Override
    public final void b(n1_2 target) {
        io.sentry.android.core.d_2 owner = (io.sentry.android.core.d_2) first;
        final h0_2 handle = (h0_2) second;
        // getClass() throws a NullPointerException when first is null; its result is not used.
        owner.getClass();
        target.a(new IndexedCallback(26, handle, target));
    }

    /**
     * Ignores kind; treats the bound interface as the health data service and reads the range
     * requested in second, using the request context of the client in first. The answer reaches
     * resultFuture through the ProtoResultFutureCallback that wraps it.
     */
    @Override
    public final void perform(IInterface iInterface, ResultFuture resultFuture) throws RemoteException {
        HealthDataClient this$0 = (HealthDataClient) first;
        ReadDataRangeRequest request = (ReadDataRangeRequest) second;
        HealthDataService dataReadService = (HealthDataService) iInterface;
        // These checks throw at once on a null captured value or future, before any remote call is
        // made.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        RequestContext context = this$0.getRequestContext();
        Intrinsics.checkNotNullExpressionValue(resultFuture, "resultFuture");
        dataReadService.readDataRange(context, request, new ProtoResultFutureCallback(resultFuture));
    }

    /**
     * Kinds 1 to 4 only check that the listener is non-null; any other kind hands the colour stop
     * from second to the listener.
     */
    @Override
    public final void invoke(Object o) {
        switch (kind) {
            case 1: {
                BridgeListener localMv = (BridgeListener) o;
                localMv.getClass();
                return;
            }
            case 2: {
                BridgeListener localMv = (BridgeListener) o;
                localMv.getClass();
                return;
            }
            case 3: {
                BridgeListener localMv = (BridgeListener) o;
                localMv.getClass();
                return;
            }
            case 4: {
                BridgeListener localMv = (BridgeListener) o;
                localMv.getClass();
                return;
            }
            default: {
                BridgeListener localMv = (BridgeListener) o;
                ColorStop hueId = (ColorStop) second;
                localMv.handle(hueId);
                int value = hueId.hue;
                return;
            }
        }
    }

    /**
     * Kinds 6, 7 and 8 have their own branches; any other kind forwards first, the Intent in
     * second and the task to a static helper.
     */
    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            default: {
                com.google.firebase.messaging.i_2.a((com.google.firebase.messaging.i_2) first, (Intent) second, task);
                return;
            }

            // The holder keeps its earlier value unless the task succeeded, so a failed task still
            // calls updateToken with whatever the holder already held, possibly null.
            case 6: {
                final ObjectRef token = (ObjectRef) first;
                final NotificationsSubscription subscription = (NotificationsSubscription) second;
                Intrinsics.checkNotNullParameter(token, "$token");
                Intrinsics.checkNotNullParameter(subscription, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    Logger.debug("setupDeviceToken(), fcmToken received");
                    // String.valueOf turns a null result into the text "null" rather than a null
                    // reference.
                    token.element = String.valueOf(task.getResult());
                }
                subscription.updateToken((String) token.element);
                return;
            }

            // The task is only null-checked, so this branch runs whether or not the fetch
            // succeeded; it picks the first entry whose package equals the fixed string and sets
            // the hasSplash and showSplash preferences from it.
            case 7: {
                final RemoteConfig remoteConfig = (RemoteConfig) first;
                final SignUpPresenter presenter = (SignUpPresenter) second;
                Intrinsics.checkNotNullParameter(remoteConfig, "$remoteConfig");
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                String splashList = remoteConfig.getString("splash");
                JsonConverter gson = new JsonConverter();
                Type type = new TypeToken<List<Splash>>() {}.getType();
                Object obj = gson.fromJson(splashList, type);
                // A null parse result becomes an empty list, so the loop below finds no splash.
                List list = obj == null ? new ArrayList() : (List) obj;
                // The stored source is the key matched against each item's sources list below.
                String language = presenter.getPreferenceData().getSource();
                Splash splash = null;
                for (Object element : list) {
                    Splash item = (Splash) element;
                    if (Intrinsics.areEqual(item.getAndroidPackage(), "com.pelmevio.us")) {
                        splash = item;
                        break;
                    }
                }
                // The date comes from RemoteConfig.getInstance() rather than the captured
                // remoteConfig, and it is saved before any splash check, so it is stored even when
                // no entry matches.
                presenter.getPreferenceData().putString("subscription_date", RemoteConfig.getInstance().getString("subscription_block_starting_from_Date_Android"));
                // hasSplash starts false and becomes true only once an item's sources contain the
                // language.
                presenter.getPreferenceData().setHasSplash(false);

                if (splash != null && splash.getItems() != null) {
                    Iterable $this$filter$iv = (Iterable) splash.getItems();
                    Collection destination$iv$iv = (Collection) (new ArrayList());
                    for (Object element$iv$iv : $this$filter$iv) {
                        SplashItems it = (SplashItems) element$iv$iv;
                        List<String> sources = it.getSources();
                        // Items whose sources list is null are dropped, not dereferenced.
                        boolean tmp1_if_cond = (sources == null ? false : CollectionsKt.contains(sources, language));
                        if (tmp1_if_cond) destination$iv$iv.add(element$iv$iv);
                    }
                    List splashList_list = (List) destination$iv$iv;

                    Iterable $this$map$iv = (Iterable) splashList_list;
                    Collection destination$iv$iv$iv = (Collection) (new ArrayList(ListUtils.collectionSizeOrDefault($this$map$iv, 10)));
                    for (Object item$iv$iv : $this$map$iv) {
                        SplashItems it = (SplashItems) item$iv$iv;
                        // Set once per matching item, with the same effect as setting it once when
                        // the filtered list is non-empty.
                        presenter.getPreferenceData().setHasSplash(true);
                        destination$iv$iv$iv.add(it.getContent());
                    }
                    List list2 = (List) destination$iv$iv$iv;
                    // Each matching item's content is a list of SplashItem, and flatten joins
                    // these lists in order into one.
                    List contentList = CollectionsKt.flatten(list2);
                    if (contentList.isEmpty()) {
                        presenter.getPreferenceData().setShowSplash(false);
                    } else {
                        Iterable $this$filter$iv2 = (Iterable) contentList;
                        destination$iv$iv = (Collection) (new ArrayList());
                        for (Object element$iv$iv : $this$filter$iv2) {
                            SplashItem it = (SplashItem) element$iv$iv;
                            String itLanguage = it.getLanguage();
                            Locale systemLocale = Locale.getDefault();
                            // An item qualifies if its language equals the default locale's
                            // language code, e.g. "en", or is the literal "any".
                            boolean rightLanguage =
                                    (Intrinsics.areEqual(itLanguage, systemLocale.getLanguage()) ||
                                            Intrinsics.areEqual(it.getLanguage(), "any"));
                            if (rightLanguage) destination$iv$iv.add(element$iv$iv);
                        }
                        List isCurrentLanguageList = (List) destination$iv$iv;
                        if (isCurrentLanguageList.isEmpty()) {
                            presenter.getPreferenceData().setShowSplash(false);
                        } else {
                            // Each qualifying item overwrites showSplash, so the last item decides
                            // the stored value: items with and then without a logo leave it false.
                            // activate runs once for each item that has a logo.
                            Iterator iterator = isCurrentLanguageList.iterator();
                            while (iterator.hasNext()) {
                                SplashItem item = (SplashItem) iterator.next();
                                if (item.getLogo() == null || item.getLogo().length() == 0) {
                                    presenter.getPreferenceData().setShowSplash(false);
                                } else {
                                    presenter.getPreferenceData().setShowSplash(true);
                                    remoteConfig.activate();
                                }
                            }
                        }
                    }
                }
                // showLoading() opens the main screen on every path, including when no splash
                // entry matched.
                ((SignUpView) presenter.view).showLoading();
                return;
            }

            // Uses the same selection as kind 7, but drives the view: hideSplash when the list or
            // the matching entry is missing, showMain when no content or no language match
            // remains, and showItem for each item with a logo.
            case 8: {
                final RemoteConfig remoteConfig = (RemoteConfig) first;
                final SplashPresenter this$0 = (SplashPresenter) second;
                Intrinsics.checkNotNullParameter(remoteConfig, "$remoteConfig");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                String splashList = remoteConfig.getString("splash");
                List list = (List) new JsonConverter().fromJson(splashList, new TypeToken<List<Splash>>() {}.getType());
                Collection isNotEmpty = (Collection) list;
                // A null parse result is not replaced here, so null and an empty list both take
                // the hideSplash path.
                boolean hasData = isNotEmpty != null && !isNotEmpty.isEmpty();
                if (!hasData) {
                    this$0.getView().hideSplash();
                    return;
                }
                String language = this$0.getPreference().getSource();
                // Here the date is logged and saved only once the list is known to be non-empty.
                Logger.info("RemoteConfig: ".concat(RemoteConfig.getInstance().getString(
                        "subscription_block_starting_from_Date_Android"
                )));
                this$0.getPreference().putString("subscription_date", RemoteConfig.getInstance().getString("subscription_block_starting_from_Date_Android"));
                this$0.getPreference().setHasSplash(false);

                Splash splash = null;
                for (Object element : list) {
                    Splash item = (Splash) element;
                    if (Intrinsics.areEqual(item.getAndroidPackage(), "com.pelmevio.us")) {
                        splash = item;
                        break;
                    }
                }
                if (splash == null || splash.getItems() == null) {
                    this$0.getView().hideSplash();
                    return;
                }

                Iterable $this$filter$iv = (Iterable) splash.getItems();
                Collection destination$iv$iv = (Collection) (new ArrayList());
                for (Object element$iv$iv : $this$filter$iv) {
                    SplashItems it = (SplashItems) element$iv$iv;
                    List<String> sources = it.getSources();
                    boolean tmp1_if_cond = (sources == null ? false : CollectionsKt.contains(sources, language));
                    if (tmp1_if_cond) destination$iv$iv.add(element$iv$iv);
                }
                List splashList_list = (List) destination$iv$iv;

                Iterable $this$map$iv = (Iterable) splashList_list;
                destination$iv$iv = (Collection) (new ArrayList(ListUtils.collectionSizeOrDefault($this$map$iv, 10)));
                for (Object item$iv$iv : $this$map$iv) {
                    SplashItems it = (SplashItems) item$iv$iv;
                    this$0.getPreference().setHasSplash(true);
                    destination$iv$iv.add(it.getContent());
                }
                List list2 = (List) destination$iv$iv;
                List contentList = CollectionsKt.flatten(list2);
                if (contentList.isEmpty()) {
                    this$0.getView().showMain();
                    return;
                }

                Iterable $this$filter$iv2 = (Iterable) contentList;
                destination$iv$iv = (Collection) (new ArrayList());
                for (Object element$iv$iv : $this$filter$iv2) {
                    SplashItem it = (SplashItem) element$iv$iv;
                    String itLanguage = it.getLanguage();
                    Locale systemLocale = Locale.getDefault();
                    boolean rightLanguage =
                            (Intrinsics.areEqual(itLanguage, systemLocale.getLanguage()) ||
                                    Intrinsics.areEqual(it.getLanguage(), "any"));
                    if (rightLanguage) destination$iv$iv.add(element$iv$iv);
                }
                List isCurrentLanguageList = (List) destination$iv$iv;
                if (isCurrentLanguageList.isEmpty()) {
                    this$0.getView().showMain();
                    return;
                }

                // Every qualifying item goes to the view in list order, so one pass may call
                // showMain and showItem several times each.
                Iterator iterator = isCurrentLanguageList.iterator();
                while (iterator.hasNext()) {
                    SplashItem item = (SplashItem) iterator.next();
                    if (item.getLogo() == null || item.getLogo().length() == 0) {
                        this$0.getView().showMain();
                    } else {
                        this$0.getView().showItem(item);
                        remoteConfig.activate();
                    }
                }
            }
        }
    }

    /**
     * Ignores kind and keeps an event only while its age, now minus its time, does not exceed the
     * controller's timeout; e.g. now 5000 and time 3000 give age 2000, which passes with timeout
     * 2000 and fails with 1999.
     */
    @Override
    public final boolean test(Object t) {
        ConnectionWatcher this$0 = (ConnectionWatcher) first;
        ConnectionController connectionController = (ConnectionController) second;
        ConnectionEvent last = (ConnectionEvent) t;
        ConnectionWatcherCompanion Companion = ConnectionWatcher.Companion;
        return !(this$0.clock.now() - last.getTime() > connectionController.getTimeout());
    }
}
