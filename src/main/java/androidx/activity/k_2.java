/*
 * Runs one of many deferred actions, picked by an integer id and applied to a single target
 * object, in the same way as b_2 but with its own branches. Among them are back handling, a
 * one-time copy of stored app locales to the system on API 33+, foreground detection, delivering
 * an animation task's result to its listeners, crash-guarded session processing and writing a
 * string collection to SharedPreferences. Each branch casts the target to the type it expects. Ids
 * with no case, 7 among them, reach the default branch.
 */
package androidx.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.LocaleList;
import android.os.RemoteException;
import android.util.Log;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.m1_2;
import androidx.core.widget.ContentLoadingProgressBar;

import anim.AnimationTask;
import anim.ResultListener;
import anim.TaskResult;

import app.animation.LayerEventHandler;
import animation.LayerView;
import app.animation.ProductCardLayer;
import app.animation.TextLayerView;

import app.callbacks3.MultiCallbackListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.messaging.x_2;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.BaseAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInline;

import fensatix.FensaTix;

import delegate.CompatDelegate;
import delegate.LocaleStorage;

import app.tasks.AnimationHelper;

import events.EventFlusher;

import functions.Action;

import health.ForegroundListener;
import health.SdkService;

import io.sentry.android.core.d_2;
import io.sentry.c3_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import app.ui4.StoryLikeView;

import logging.AnimLogger;

import media.Host;
import media.Source;

import oscompat.BuildVersion;
import oscompat.Locales;
import oscompat.PlatformLocales;

import panel.DetailPanel;

import app.product.ui.ProductListView;

import properties.PropertyRef;

import sessions.SessionProcessor;

import story.StoryDialog;
import story.StoryPageView;
import app.brinonex.StoryViewModel;

import work.Worker;

public final class k_2 implements Runnable {
    /**
     * Selects the branch: ids 0–6 and 8–23 have cases, and any other id, 7 included, runs the
     * default.
     */
    public final int m;
    /**
     * Target of the action; its runtime type must match the cast in the branch that m selects.
     */
    public final Object n;

    public k_2(Object target, int id) {
        m = id;
        n = target;
    }

    @Override
    public final void run() {
        int m = this.m;
        switch (m) {
            case 0:
                ((OnBackPressedDispatcher) n).onBackPressed();
                return;
            case 1:
                {
                    Context context = (Context) n;
                    // Below API 33 nothing is copied and only the synced flag below is set.
                    if (Build.VERSION.SDK_INT >= 33) {
                        LocaleStorage.SerialExecutor executor = CompatDelegate.executor;
                        ComponentName componentName = new ComponentName(context,
                                "androidx.appcompat.app.AppLocalesMetadataHolderService");
                        // Copies the stored app locales to the system once, then marks the holder service as enabled.
                        if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                            Locales locales;
                            if (BuildVersion.isAtLeast33()) {
                                Object localeManager = null;
                                // The locale service comes from the first delegate still
                                // referenced that has a context; cleared references and null
                                // contexts are skipped, and if none qualifies the locales count as
                                // empty.
                                Iterator<WeakReference<CompatDelegate>> iterator = CompatDelegate.activeDelegates.iterator();
                                while (iterator.hasNext()) {
                                    CompatDelegate activeDelegate = iterator.next().get();
                                    if (activeDelegate == null) {
                                        continue;
                                    }
                                    Context delegateContext = activeDelegate.getContext();
                                    if (delegateContext == null) {
                                        continue;
                                    }
                                    localeManager = delegateContext.getSystemService("locale");
                                    break;
                                }
                                if (localeManager != null) {
                                    LocaleList list = CompatDelegate.LocaleManagerApi.getLocales(localeManager);
                                    locales = new Locales(new PlatformLocales(list));
                                } else {
                                    locales = Locales.EMPTY;
                                }
                            } else {
                                // On this path the cached requested locales are used, and null
                                // counts as empty.
                                locales = CompatDelegate.requestedLocales;
                                if (locales == null) {
                                    locales = Locales.EMPTY;
                                }
                            }
                            // Stored locales are pushed only when the system reports none, so
                            // locales it already holds are never overwritten.
                            if (locales.impl.isEmpty()) {
                                String storedLocales = LocaleStorage.readLocales(context);
                                Object systemService = context.getSystemService("locale");
                                if (systemService != null) {
                                    CompatDelegate.LocaleManagerApi.setLocales(systemService,
                                            CompatDelegate.LocaleListApi.forLanguageTags(storedLocales));
                                }
                            }
                            // Flags 1 and 1 mean enabled state plus DONT_KILL_APP, so changing the
                            // component does not stop the app.
                            context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                        }
                    }
                    // Set on every API level, including runs where nothing was copied.
                    CompatDelegate.storageSynced = true;
                    return;
                }
            case 2:
                ((m1_2) n).b(false);
                return;
            case 3:
                {
                    ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) n;
                    // Hides the progress bar (8 is View.GONE); b_2 id 3 shows it.
                    contentLoadingProgressBar.setVisibility(8);
                    return;
                }
            case 4:
                {
                    ForegroundListener foregroundListener = (ForegroundListener) n;
                    int marker = SdkService.initMarker;
                    try {
                        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                        ActivityManager.getMyMemoryState(info);
                        int importance = info.importance;
                        // Importance 100, 125 and 200 are foreground, foreground service and
                        // visible; any other value, e.g. 300 for a service, counts as background.
                        foregroundListener.setInForeground(importance == 100 || importance == 125 || importance == 200);
                    } catch (RuntimeException e) {
                        // A RuntimeException is only logged, and the listener keeps its previous
                        // foreground state.
                        Log.e("c", String.format("HealthDataSdkService#getIsInForeground failed: %s", e.getMessage()));
                    }
                    return;
                }
            case 5:
                {
                    AnimationTask task = (AnimationTask) n;
                    TaskResult result = task.result;
                    // Nothing happens until the task holds a result; a non-null value selects the
                    // success listeners, and otherwise its exception goes to the failure
                    // listeners.
                    if (result != null) {
                        Object value = result.value;
                        if (value != null) {
                            synchronized (task) {
                                // Listeners are copied before iterating, so one that adds or
                                // removes listeners during its callback does not disturb the loop.
                                for (Iterator iterator = new ArrayList<>(task.successListeners).iterator(); iterator.hasNext();) {
                                    ResultListener listener = (ResultListener) iterator.next();
                                    listener.onResult(value);
                                }
                            }
                        } else {
                            Throwable exception = result.exception;
                            synchronized (task) {
                                ArrayList list = new ArrayList<>(task.failureListeners);
                                // With no failure listener the exception is only logged as a
                                // warning, not rethrown.
                                if (list.isEmpty()) {
                                    AnimLogger.warning("Lottie encountered an error but no failure listener was added:", exception);
                                } else {
                                    for (ResultListener listener : (ArrayList<ResultListener>) list) {
                                        listener.onResult(exception);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            case 6:
                {
                    Source source = (Source) n;
                    // A released source is never reported as ready.
                    if (!source.released) {
                        Host.Listener listener = source.listener;
                        listener.onReady(source);
                    }
                    return;
                }
            case 8:
                {
                    Dialog dialog = (StoryDialog) n;
                    PropertyRef<Object>[] delegatedProperties = StoryDialog.delegatedProperties;
                    // Dismisses the story dialog.
                    dialog.dismiss();
                    return;
                }
            case 9:
                {
                    com.fentavio.peltedor.storylypresenter.b_2 presenter = (com.fentavio.peltedor.storylypresenter.b_2) n;
                    app.brinonex.PeltedorView2 groupView = presenter.m0(presenter.getSelectedPeltedorGroupIndex());
                    // There may be no view for the selected index.
                    if (groupView != null) {
                        groupView.onGroupSelected();
                    }
                    return;
                }
            case 10:
                {
                    ProductListView productListView = (ProductListView) n;
                    PropertyRef<Object>[] delegatedProperties = StoryViewModel.delegatedProperties;
                    BottomSheetBehavior<FrameLayout> bottomSheetBehavior = productListView.behavior;
                    if (bottomSheetBehavior != null) {
                        // State 4 is BottomSheetBehavior.STATE_COLLAPSED; with no behavior
                        // attached nothing happens.
                        bottomSheetBehavior.setState(4);
                    }
                    return;
                }
            case 11:
                {
                    StoryPageView storyPageView = (StoryPageView) n;
                    // Clears the pending task reference, so the page no longer holds it.
                    storyPageView.pendingTask = null;
                    return;
                }
            case 12:
                {
                    Action action = (Action) n;
                    int marker = AnimationHelper.initMarker;
                    // A null action is ignored.
                    if (action != null) {
                        action.invoke();
                    }
                    return;
                }
            case 13:
                {
                    StoryLikeView.Controller controller = (StoryLikeView.Controller) n;
                    // Only the state changes here; b_2 id 9 sets state 2 and also shows the view.
                    controller.state = 1;
                    return;
                }
            case 14:
                {
                    StoryLikeView.Controller controller = (StoryLikeView.DelayedController) n;
                    // Starts the delayed controller.
                    controller.start();
                    return;
                }
            case 15:
                {
                    DetailPanel.Holder holder = (DetailPanel.Holder) n;
                    PropertyRef<Object>[] delegatedProperties = DetailPanel.Holder.delegatedProperties;
                    // Shows the content root (0 is View.VISIBLE); b_2 id 10 hides it.
                    holder.content.binding.getRoot().setVisibility(0);
                    return;
                }
            case 16:
                TextLayerView.buildAnimatedLines((TextLayerView) n);
                return;
            case 17:
                {
                    LayerEventHandler layerEventHandler = (LayerEventHandler) n;
                    int marker = LayerEventHandler.initMarker;
                    ViewPropertyAnimator animator = layerEventHandler.targetView.animate();
                    animator.setInterpolator(new DecelerateInterpolator());
                    // The fade takes half the handler's duration, e.g. 600 gives 300 ms, and
                    // decelerates toward transparent.
                    animator.setDuration(layerEventHandler.animationDuration / 2);
                    animator.alpha(0.0F);
                    animator.start();
                    return;
                }
            case 18:
                {
                    LayerView productCardLayer = (ProductCardLayer) n;
                    productCardLayer.getOnLayerLoadFail$peltedor_release().invoke();
                    return;
                }
            case 19:
                {
                    SessionProcessor sessionProcessor = (SessionProcessor) n;
                    SessionProcessor.Companion companion = SessionProcessor.Companion;
                    // Processing is skipped while FensaTix ignores SessionProcessor, and any
                    // throwable is reported to it instead of propagating.
                    if (!FensaTix.isIgnored(SessionProcessor.class)) {
                        try {
                            sessionProcessor.process();
                        } catch (Throwable throwable) {
                            FensaTix.reportIgnoredCrash(SessionProcessor.class, throwable);
                        }
                    }
                    return;
                }
            case 20:
                EventFlusher.flushNow((EventFlusher) n);
                return;
            case 21:
                {
                    Worker worker = (Worker) n;
                    // The work goes to the worker's own executor, so it does not run on the thread
                    // that ran this runnable.
                    MultiCallbackListener listener = new MultiCallbackListener(worker, 17);
                    worker.executor.execute(listener);
                    return;
                }
            case 22:
                {
                    x_2 store = (x_2) n;
                    // The lock on the collection keeps it from changing while it is read. Each
                    // entry is followed by store.c, so entries x and y with "," give "x,y,".
                    // commit() writes the result synchronously under key store.b.
                    synchronized (store.d) {
                        SharedPreferences.Editor editor = store.a.edit();
                        String key = store.b;
                        StringBuilder builder = new StringBuilder();
                        for (String entry : store.d) {
                            builder.append(entry);
                            builder.append(store.c);
                        }
                        editor.putString(key, builder.toString()).commit();
                    }
                    return;
                }
            case 23:
                {
                    BaseAd ad = (MoPubInline) n;
                    // Logs the expiry, then fails the ad with MoPubErrorCode.EXPIRED through its
                    // listener.
                    MoPubLog.log(MoPubLog.AdapterLogEvent.EXPIRED, MoPubInline.ADAPTER_NAME, "time in seconds");
                    ad.c.onAdFailed(MoPubErrorCode.EXPIRED);
                    return;
                }
            default:
                // Every id without a case, 7 included, ends here with the DEADLINE_EXCEEDED
                // status.
                d_2.e(((d_2) n).A, c3_2.DEADLINE_EXCEEDED);
                return;
        }
    }
}
