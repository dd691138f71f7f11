/*
 * Implements many listener, RxJava and Play services Task interfaces in one class. Each instance
 * stores an integer kind and one untyped target, and each interface method casts the target to the
 * type it needs. Only run, b and onFailure branch on kind; the other methods ignore it. A caller
 * must therefore pair the target's type with the interface it registers the instance under, or the
 * cast throws ClassCastException. Targets include presenters, an activity, Kotlin function
 * objects, a store and pending work items. Most methods forward to them and add little logic of
 * their own.
 */
package app.compat;

import android.database.Cursor;
import android.util.Log;
import android.widget.Toast;

import accountedit.AccountEditPresenter;
import accountedit.AccountEditView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import contactus.ContactUsPresenter;
import contactus.ContactUsView;
import kotlinx.coroutines.CoroutineScopeKt;
import app.dashboard.DashboardPresenter;
import app.dashboard.DashboardView;
import deferred.PendingCall;
import events.EventSource;
import events.TrackedEvent;
import app.fitbit.JalneZaManager;
import app.callbacks2.FitnessActivity;
import io.reactivex.functions.Action;
import io.reactivex.functions.Predicate;
import io.reactivex.functions.BiFunction;
import handlers.HandlerHost;
import installations.InstallationToken;
import listeners.ListenerRegistry;
import nq.Logger;
import app.login.LoginPresenter;
import app.login.LoginView;
import media.MediaUpdate;
import metrics.DroppedEvent;
import model.Offer;
import offers.OfferFilter;
import app.onboard.listeners.ProfilePresenter;
import app.onboard.listeners.ProfileView;
import persistence.EventStore;
import playback.PlayerEvents;
import reporting.QueuedReport;
import reporting.ReportSender;
import kotlin.jvm.internal.Intrinsics;
import support.Launcher;
import tracking.EventTracker;
import tracking.TrackEventTask;
import transport.Format;
import app.weight.WeightPresenter;
import app.weight.WeightView;

import com.pelmevio.remote.model.response.CombinedDashboardResponse;
import com.pelmevio.screens.group.details.GroupDetailsActivity;
import com.pelmevio.screens.splash.SplashActivity;
import com.facebook.login.LoginClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.i0_2;
import com.onesignal.m0_2;

import io.sentry.h0_2;
import io.sentry.n1_2;
import io.sentry.o0_2;
import io.sentry.o1_2;
import io.sentry.o2_2;
import io.sentry.p0_2;
import io.sentry.w2_2;

import java.io.File;

// One class for many small callbacks: kind selects which captured target and action apply.
public final class WrappedCallback implements EventSource.Listener, ListenerRegistry.Event, HandlerHost.Callback, OnFailureListener, Action, BiFunction, OnSuccessListener, LoginClient.c_2, EventStore.CursorFunction, Continuation, Predicate, OnCompleteListener, SuccessContinuation, o1_2, o0_2.b_2, io.sentry.util.c_2.a_2 {

    /**
     * Read only by run, b and onFailure; a value that matches no case falls to that switch's
     * default branch.
     */
    public final int kind;
    /**
     * Cast again on every call; several methods check it against null through
     * checkNotNullParameter before using it.
     */
    public final Object target;

    public WrappedCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onEventReceived(TrackedEvent event) {
        EventTracker owner = (EventTracker) this.target;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The event is not handled inline: a TrackEventTask carrying the event and the owner is
        // launched on a coroutine scope built from the owner's context.
        Launcher.launch(CoroutineScopeKt.CoroutineScope(owner.context), null, 0, new TrackEventTask(event, owner, null), 3);
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        // Kinds 5, 6, 7, 8, 10 and 12 each expect a specific presenter or manager. Every other
        // kind is treated as a WeightPresenter, so an unlisted kind with a different target fails
        // with ClassCastException.
        switch (kind) {
            case 5:
                JalneZaManager manager = (JalneZaManager) obj;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                manager.disposables.dispose();
                return;
            case 6:
                ProfilePresenter profilePresenter = (ProfilePresenter) obj;
                Intrinsics.checkNotNullParameter(profilePresenter, "this$0");
                ((ProfileView) profilePresenter.view).onPushReceived();
                return;
            case 7:
                AccountEditPresenter accountEditPresenter = (AccountEditPresenter) obj;
                Intrinsics.checkNotNullParameter(accountEditPresenter, "this$0");
                ((AccountEditView) accountEditPresenter.view).hideLoading();
                return;
            case 8:
                ContactUsPresenter contactUsPresenter = (ContactUsPresenter) obj;
                Intrinsics.checkNotNullParameter(contactUsPresenter, "this$0");
                ((ContactUsView) contactUsPresenter.view).onPushReceived();
                return;
            case 10:
                DashboardPresenter dashboardPresenter = (DashboardPresenter) obj;
                Intrinsics.checkNotNullParameter(dashboardPresenter, "this$0");
                ((DashboardView) dashboardPresenter.view).hideLoading();
                return;
            case 12:
                LoginPresenter loginPresenter = (LoginPresenter) obj;
                Intrinsics.checkNotNullParameter(loginPresenter, "this$0");
                ((LoginView) loginPresenter.view).showLoading(false);
                return;
            default:
                WeightPresenter weightPresenter = (WeightPresenter) obj;
                Intrinsics.checkNotNullParameter(weightPresenter, "this$0");
                ((WeightView) weightPresenter.view).onPushReceived();
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 callback = (Function1) this.target;
        int i = GroupDetailsActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        // The task result goes unchanged to the captured Kotlin function, and whatever the
        // function returns is discarded.
        callback.invoke(obj);
    }

    @Override
    public final boolean test(Object obj) {
        OfferFilter filter = (OfferFilter) this.target;
        Offer offer = (Offer) obj;
        boolean showAll = filter.settings.showAll;
        boolean matches = true;
        // When showAll is set, every offer passes. Otherwise type 1 is checked against the primary
        // period, type 2 against the secondary period, and any other type is rejected at once.
        if (!showAll) {
            long start;
            long end;
            if (Intrinsics.areEqual(offer.getType(), 1)) {
                start = offer.getPrimaryPeriod().getStart();
                end = offer.getPrimaryPeriod().getEnd();
            } else if (Intrinsics.areEqual(offer.getType(), 2)) {
                start = offer.getSecondaryPeriod().getStart();
                end = offer.getSecondaryPeriod().getEnd();
            } else {
                return false;
            }
            long now = filter.clock.now();
            // Both bounds are exclusive. For start 100 and end 200, a now of 150 passes, while 100
            // or 200 fail.
            if (now <= start || now >= end) {
                matches = false;
            }
        }
        return matches;
    }

    @Override
    public final void b(n1_2 scope) {
        int i = this.kind;
        Object obj = this.target;
        // Kind 22 assigns the target to scope.b while holding the monitor of scope.n, so the write
        // is serialized with other code synchronized on that object. Kind 24 and every other kind
        // instead hand scope.a a PendingCall built from the target and the scope.
        switch (i) {
            case 22:
                h0_2 value = (h0_2) obj;
                synchronized (scope.n) {
                    scope.b = value;
                }
                return;
            default:
                io.sentry.android.core.internal.gestures.c_2 gestureListener = (io.sentry.android.core.internal.gestures.c_2) obj;
                gestureListener.getClass();
                scope.a(new PendingCall(27, gestureListener, scope));
                return;
            // The default label sits above this case, but Java still matches 24 here, and each
            // branch returns, so nothing falls through.
            case 24:
                w2_2 source = (w2_2) obj;
                source.getClass();
                scope.a(new PendingCall(25, source, scope));
                return;
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        Function2 combiner = (Function2) this.target;
        Intrinsics.checkNotNullParameter(combiner, "$tmp0");
        // The cast makes a combiner that returns any other non-null type fail here with
        // ClassCastException.
        return (CombinedDashboardResponse) combiner.invoke(obj, obj2);
    }

    @Override
    public final void onFailure(Exception exc) {
        Object obj = this.target;
        // Kind 4 logs the failure and runs a no-argument callback. Any other kind treats the
        // target as the splash activity.
        switch (this.kind) {
            case 4:
                Function0 onFailure = (Function0) obj;
                int i = FitnessActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(onFailure, "$onFailure");
                Intrinsics.checkNotNullParameter(exc, "exception");
                Logger.tag("GoogleFit").log("signOut fail " + exc);
                // The callback receives no arguments, so the exception goes no further than the
                // log line.
                onFailure.invoke();
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) obj;
                int i2 = SplashActivity.ZERO;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                Intrinsics.checkNotNullParameter(exc, "it");
                Toast.makeText(splashActivity, exc.toString(), 0).show();
                // After the toast, the presenter still gets handleDeepLink, with null in place of
                // a link.
                splashActivity.getPresenter().handleDeepLink(null);
                return;
        }
    }

    @Override
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.b_2.a_2 response = (com.google.firebase.remoteconfig.internal.b_2.a_2) this.target;
        InstallationToken token = (InstallationToken) obj;
        int[] values = com.google.firebase.remoteconfig.internal.b_2.k;
        // The result depends only on the captured target: Tasks.forResult wraps it in an
        // already-successful Task, whatever token arrives.
        return Tasks.forResult(response);
    }

    @Override
    public final void accept(Object obj) {
        io.sentry.transport.b_2.b_3 task = (io.sentry.transport.b_2.b_3) this.target;
        io.sentry.hints.d_2 hints = (io.sentry.hints.d_2) obj;
        task.getClass();
        // hints.a() runs before the debug line, so the log is written only after that call
        // returns.
        hints.a();
        task.this$0.o.getLogger().d(o2_2.DEBUG, "Disk flush envelope fired");
    }

    @Override
    public final Object then(Task task) {
        ((ReportSender) this.target).getClass();
        boolean sent;
        // Returns true once the task succeeded, even if deleting the report file afterwards fails,
        // because that case is only logged. Returns false when the task failed, after logging its
        // exception as a warning.
        if (task.isSuccessful()) {
            QueuedReport result = (QueuedReport) task.getResult();
            m0_2 logger = m0_2.o;
            logger.k("Crashlytics report successfully enqueued to DataTransport: " + result.getId());
            File file = result.getFile();
            if (file.delete()) {
                logger.k("Deleted report file: " + file.getPath());
            } else {
                logger.I("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            sent = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            sent = false;
        }
        // The primitive result is autoboxed to Boolean to satisfy the Object return type.
        return sent;
    }

    @Override
    public final Object d() {
        return ((p0_2) this.target).u();
    }

    @Override
    public final void onComplete(Task task) {
        i0_2.a_2 pending = (i0_2.a_2) this.target;
        int n = com.google.firebase.messaging.g0_2.n;
        // The task's outcome is not inspected, so pending.b gets a null result through
        // trySetResult whether the task succeeded or failed.
        pending.b.trySetResult(null);
    }

    @Override
    public final Object apply(Object obj) {
        EventStore store = (EventStore) this.target;
        Cursor cursor = (Cursor) obj;
        Format format = EventStore.DEFAULT_FORMAT;
        store.getClass();
        // moveToNext advances from the cursor's current position, so a fresh cursor yields every
        // row and an empty one records nothing.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            // Each row gives one dropped-event record: column 0 read as an int, column 1 as a
            // string, both with reason MESSAGE_TOO_OLD.
            store.recordDroppedEvent(i, DroppedEvent.Reason.MESSAGE_TOO_OLD, string);
        }
        // The caller receives null; the only effect is the recorded events.
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        // The update is fixed at construction while the listener changes per call, so one instance
        // can deliver the same update to many listeners.
        MediaUpdate update = (MediaUpdate) this.target;
        ((PlayerEvents.Listener) obj).onUpdate(update);
    }
}
