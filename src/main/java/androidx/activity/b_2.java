/*
 * Runs one of many small deferred actions, chosen by the integer id given at construction and
 * applied to the single target object. Each run() casts the target to the type its id expects, so
 * pairing an id with the wrong target fails with ClassCastException; ids outside 0–16 reach the
 * default branch, which treats the target as an ad adapter. Instances hold no other state, so one
 * can be posted to a Handler, a view or an animator and run later on whatever thread executes it.
 * The largest branch recreates an activity, using reflective hooks below API 28.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import app.animation.ActionButton;
import animation.ContentLayerView;
import animation.LayerView;
import animation.OverlayLayerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mopub.mobileads.AdAdapter;
import com.mopub.mobileads.AdLifecycleListener;

import compat.ActivityHelper;
import compat.ActivityRecreateHelper;
import compat.RecreateStartRunnable;
import compat.UnregisterCallbacksRunnable;

import fensatix.FensaTix;

import events.EventQueue;
import events.LogUtils;

import indexing.ClickTracker;
import indexing.ViewScanner;
import indexing.ViewTree;

import item.ProductItemState;

import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.ui4.StoryLikeView;

import overlay.FadingOverlay;

import panel.DetailPanel;

import privacy.SensitiveViews;

import properties.PropertyRef;

import screen.ScreenViews;

import sheet.SuccessSheet;

import app.brinonex.StoryViewModel;

import tasks.DispatchRunnable;

public final class b_2 implements Runnable {
    /**
     * Branch selector, fixed at construction: 0–16 pick a case and any other value runs the
     * default.
     */
    public final int m;
    /**
     * Target of the action; its runtime type must match what the branch for m casts it to.
     */
    public final Object n;

    public b_2(Object target, int id) {
        m = id;
        n = target;
    }

    @Override
    public final void run() {
        int m = this.m;
        Object n = this.n;
        switch (m) {
            // Marks the activity's options menu stale so the framework rebuilds it.
            case 0:
                ((Activity) n).invalidateOptionsMenu();
                return;
            // Collapses the toolbar's expanded action view, if one is expanded.
            case 1:
                {
                    ((Toolbar) n).collapseActionView();
                    return;
                }
            case 2:
                {
                    // A finishing activity is left as it is, so a screen that is closing is not
                    // brought back.
                    Activity activity = (Activity) n;
                    int marker = ActivityHelper.initMarker;
                    boolean recreated = true;
                    if (!activity.isFinishing()) {
                        int sdk = Build.VERSION.SDK_INT;
                        // From API 28 the plain recreate() is used directly and none of the
                        // reflective hooks are touched.
                        if (sdk >= 28) {
                            Class<?> threadClass = ActivityRecreateHelper.activityThreadClass;
                            activity.recreate();
                        } else {
                            Class<?> threadClass = ActivityRecreateHelper.activityThreadClass;
                            // Only API 26 and 27 relaunch through the reflective relaunch method;
                            // lower releases still call recreate() but wrap it in the lifecycle
                            // callbacks. E.g. on SDK 27 the relaunch method and a stop method must
                            // both be present, while on SDK 24 a stop method alone is enough.
                            boolean oreo = sdk == 26 || sdk == 27;
                            Method relaunchMethod = ActivityRecreateHelper.requestRelaunchMethod;
                            // Any missing hook or failure falls back to a plain recreate() below.
                            recreated = false;
                            if ((!oreo || relaunchMethod != null)
                                    && (ActivityRecreateHelper.stopActivityLegacyMethod != null
                                            || ActivityRecreateHelper.stopActivityMethod != null)) {
                                try {
                                    // A null token or main thread leaves recreated false, so the
                                    // plain recreate() fallback runs.
                                    Object token = ActivityRecreateHelper.tokenField.get(activity);
                                    if (token != null) {
                                        Object mainThread = ActivityRecreateHelper.mainThreadField.get(activity);
                                        if (mainThread != null) {
                                            Application application = activity.getApplication();
                                            ActivityRecreateHelper.RecreateCallbacks callbacks =
                                                    new ActivityRecreateHelper.RecreateCallbacks(activity);
                                            // The callbacks are registered before the relaunch so
                                            // they receive the lifecycle events it triggers; the
                                            // posted start runnable hands them the token.
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                            Handler handler = ActivityRecreateHelper.mainHandler;
                                            handler.post(new RecreateStartRunnable(callbacks, token));
                                            try {
                                                if (oreo) {
                                                    relaunchMethod.invoke(mainThread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                // Unregistering sits in finally, so it is queued
                                                // even when the relaunch throws, and because it goes
                                                // to the same handler it runs after the start
                                                // runnable posted above.
                                                handler.post(new UnregisterCallbacksRunnable(application, callbacks));
                                            }
                                            recreated = true;
                                        }
                                    }
                                } catch (Throwable ignored) {
                                    // Any throwable from the reflective path sends control to the
                                    // plain recreate() fallback.
                                    recreated = false;
                                }
                            }
                        }
                        if (!recreated) {
                            activity.recreate();
                        }
                    }
                    return;
                }
            case 3:
                {
                    ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) n;
                    // Shows the progress bar (0 is View.VISIBLE); k_2 id 3 is the matching hide.
                    contentLoadingProgressBar.setVisibility(0);
                    return;
                }
            case 4:
                ((androidx.emoji2.text.l_2.b_2) n).c();
                return;
            case 5:
                {
                    ProductItemState productItemState = (ProductItemState) n;
                    // The dirty flag is set first so update() already sees it.
                    productItemState.dirty = true;
                    productItemState.update();
                    return;
                }
            case 6:
                {
                    StoryViewModel storyViewModel = (StoryViewModel) n;
                    PropertyRef<Object>[] delegatedProperties = StoryViewModel.delegatedProperties;
                    // The reset comes before the pull-down callback gets false, so its listeners
                    // see the reset model.
                    storyViewModel.reset();
                    storyViewModel.getOnPullDown$peltedor_release().invoke(Boolean.FALSE);
                    return;
                }
            case 7:
                {
                    SuccessSheet successSheet = (SuccessSheet) n;
                    PropertyRef<Object>[] delegatedProperties = StoryViewModel.delegatedProperties;
                    BottomSheetBehavior<FrameLayout> bottomSheetBehavior = successSheet.behavior;
                    // With no behavior attached nothing happens; state 4 is
                    // BottomSheetBehavior.STATE_COLLAPSED.
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setState(4);
                    }
                    return;
                }
            case 8:
                {
                    FadingOverlay fadingOverlay = (FadingOverlay) n;
                    PropertyRef<Object>[] delegatedProperties = FadingOverlay.delegatedProperties;
                    View view = fadingOverlay.view;
                    // Cancelling first stops a running animation on the view from competing with
                    // the new fade.
                    view.animate().cancel();
                    // Fades to fully transparent over 400 ms, and only then runs the end action on
                    // the overlay.
                    view.animate().alpha(0.0F).setDuration(400L).withEndAction(new DispatchRunnable(fadingOverlay, 7));
                    return;
                }
            case 9:
                {
                    StoryLikeView.Controller controller = (StoryLikeView.Controller) n;
                    // The controller state changes before the view becomes visible; k_2 id 13 sets
                    // state 1 without touching visibility.
                    controller.state = 2;
                    controller.view.setVisibility(0);
                    return;
                }
            case 10:
                {
                    DetailPanel.Holder holder = (DetailPanel.Holder) n;
                    PropertyRef<Object>[] delegatedProperties = DetailPanel.Holder.delegatedProperties;
                    // Hides the content root (8 is View.GONE); k_2 id 15 shows it again.
                    holder.content.binding.getRoot().setVisibility(8);
                    return;
                }
            case 11:
                {
                    View relativeLayout = (RelativeLayout) n;
                    int marker = OverlayLayerView.initMarker;
                    relativeLayout.setVisibility(8);
                    return;
                }
            case 12:
                ActionButton.onPostedRun((ActionButton) n);
                return;
            case 13:
                {
                    LayerView layerView = (ContentLayerView) n;
                    // Reports a layer load failure through the view's callback; k_2 id 18 does the
                    // same for a product card layer.
                    layerView.getOnLayerLoadFail$peltedor_release().invoke();
                    return;
                }
            case 14:
                {
                    ViewScanner viewScanner = (ViewScanner) n;
                    HashMap instances = ViewScanner.instances;
                    // Nothing runs while FensaTix ignores ViewScanner.
                    if (!FensaTix.isIgnored(ViewScanner.class)) {
                        try {
                            try {
                                int marker = ScreenViews.initMarker;
                                Reference activityRef = viewScanner.activityRef;
                                View rootView = ScreenViews.getRootView((Activity) activityRef.get());
                                Activity activity = (Activity) activityRef.get();
                                // The activity comes from a reference that may already be cleared;
                                // without it or a root view nothing is scanned.
                                if (rootView != null && activity != null) {
                                    for (View child : (ArrayList<View>) ViewTree.childrenOf(rootView)) {
                                        // Views flagged as sensitive are never given click
                                        // tracking.
                                        if (SensitiveViews.isSensitive(child)) {
                                            continue;
                                        }
                                        String text = ViewTree.textOf(child);
                                        // Only text of 1 to 300 characters qualifies: an empty
                                        // label is skipped, and so is a 301-character one.
                                        if ((text.length() > 0 ? 1 : 0) != 0 && text.length() <= 300) {
                                            HashSet trackedViews = ClickTracker.trackedViews;
                                            String localClassName = activity.getLocalClassName();
                                            // The view is attached together with its root and the
                                            // activity's local class name.
                                            ClickTracker.Companion.attach(child, rootView, localClassName);
                                        }
                                    }
                                }
                            } catch (Exception ignored) {
                                // Exceptions are swallowed; only other throwables are reported.
                            }
                        } catch (Throwable throwable) {
                            FensaTix.reportIgnoredCrash(ViewScanner.class, throwable);
                        }
                    }
                    return;
                }
            case 15:
                {
                    LogUtils.LogListener logListener = (LogUtils.LogListener) n;
                    LogUtils instance = LogUtils.INSTANCE;
                    // The listener runs on whichever thread runs this runnable.
                    logListener.execute();
                    return;
                }
            case 16:
                {
                    EventQueue.Task task = (EventQueue.Task) n;
                    EventQueue instance = EventQueue.INSTANCE;
                    // The queued task runs on whichever thread runs this runnable.
                    task.execute();
                    return;
                }
            default:
                {
                    // Default branch: the adapter's listener, when set, is told the ad collapsed;
                    // with none, nothing happens.
                    AdLifecycleListener.InteractionListener interactionListener = ((AdAdapter) n).u;
                    if (interactionListener != null) {
                        interactionListener.onAdCollapsed();
                    }
                    return;
                }
        }
    }
}
