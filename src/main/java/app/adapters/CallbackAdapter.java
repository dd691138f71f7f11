/*
 * Bundles many small callback implementations into one class: each instance carries a kind number
 * and a target object. Each interface method casts target to the type it expects. Methods that
 * serve several callbacks switch on kind to pick a branch. A caller must therefore build an
 * instance whose target type and kind match the method that will be invoked, otherwise the casts
 * throw ClassCastException. The adapter holds no state of its own beyond these two final fields;
 * every effect lands on the target, the arguments passed in, or static helpers.
 */
package app.adapters;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;

import io.reactivex.functions.Action;
import billing.BillingManager;
import bridge.BridgeListener;
import app.bridge.MultiTypeHandler;
import callbacks.ScreenState;
import app.callbacks.ShopBinding;
import app.chat.handlers.ChatPresenter;
import app.fitbit.JalneZaManager;
import app.groupdetails.GroupDetailsPresenter;
import app.groupdetails.GroupDetailsView;
import app.resetpassword.ResetPasswordPresenter;
import app.resetpassword.ResetPasswordView;
import pelmevio.screens.confirmation.EmailConfirmationPresenter;
import pelmevio.screens.confirmation.EmailConfirmationView;
import pelmevio.auth.SocialSignUpPresenter;
import pelmevio.auth.SocialSignUpView;
import video.VideoFrameHelper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.fentavio.peltedor.exoplayer2.common.metadata.Metadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.d0_2;
import com.google.firebase.messaging.y;
import com.onesignal.m0_2;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import config.AppConfig;

import connection.ConnectionHolder;

import dispatch.ByteSubmitter;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import emitters.CreateSource;

import executors.TaskExecutors;

import kotlin.jvm.functions.Function0;

import helpers.BillingHelper;

import links.LinkParts;

import listeners.ErrorDispatcher;

import nq.Logger;

import media.ApiRequest;
import media.MediaCallback;
import media.VideoLog;

import observers.ObserverCallback;

import player.PlayerError;
import player.PlayerEvents;

import kotlin.jvm.internal.Intrinsics;

import reactive.DisposableObserver;
import reactive.ResultEmitter;
import io.reactivex.SingleObserver;

import websocket.WebSocketSession;

import resolvers.ContentResolver2;

import shop.ShopHeaderBinding;

import signals.SignalSource;

import slides.Slide;

import okhttp3.WebSocket;

import state.StateHolder;

import storage.LogUtils;
import storage.ResultProvider;

import transport.ByteChannel;
import transport.ByteContent;
import transport.ContentMode;
import transport.Encoding;

/**
 * One class standing in for many small callbacks; {@code kind} selects which one
 * an instance is and {@code target} holds the object it works on.
 */
public final class CallbackAdapter implements
        ResultCallback2,
        ApiRequest.RequestListener,
        MediaCallback,
        VideoFrameHelper.DisplayHelper.FrameListener,
        OnCompleteListener,
        Runnable, Action,
        ProductDetailsResponseListener,
        BillingHelper.BillingListener,
        ContentResolver2.ContentListener,
        LogUtils.LogListener,
        ObserverCallback,
        Continuation,
        OnSuccessListener,
        DisposableObserver,
        ShopHeaderBinding.TaskListener {
    /**
     * Selects the branch in methods that switch on it, and methods without a switch ignore it. A
     * value no case lists falls into that switch's default branch.
     */
    public final int kind;
    /**
     * The object each callback acts on. Its runtime type must match the branch chosen by kind,
     * because every method casts it without checking.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleResult(boolean result) {
        // Only when result is true, target is parsed as a link string. If both its primary and
        // secondary parts are present, the key and the string form are passed to m0_2.J.
        // Exceptions from parsing or that call are swallowed, so this callback never throws from
        // that block.
        String str = (String) target;

        int i = AppConfig.version;

        if (result) {
            try {
                LinkParts parts = new LinkParts(str);
                if (parts.primary != null && parts.secondary != null) {
                    m0_2.J(parts.key, parts.toString());
                }
            } catch (Exception ignore) {
            }
        }
    }

    // Groups the string pairs of each row into a set per id column value.
    @Override
    public final Object apply(Object o) {
        // Reads rows until moveToNext returns false; column 0 is the id, and columns 1 and 2 form
        // the entry. The target map is filled in place and null is returned. Example: rows
        // (5,a,b), (5,c,d), (7,e,f) leave the map as {5: {(a,b), (c,d)}, 7: {(e,f)}}, keyed by
        // boxed Long.
        Map map = (Map) target;
        Cursor cursor = (Cursor) o;
        Encoding encoding = LogUtils.DEFAULT_ENCODING;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet<>();
                map.put(id, set);
            }
            set.add(new LogUtils.Entry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    public final void sendBytes(byte[] bytes) {
        // Wraps the bytes in a ByteContent in default mode and submits it with a new
        // MultiTypeHandler as the task. Target must be both a ByteChannel and a ByteSubmitter, or
        // the second cast fails.
        ByteChannel bc = (ByteChannel) target;
        ByteContent content = new ByteContent<>(bytes, ContentMode.DEFAULT);

        ByteSubmitter bus = (ByteSubmitter) bc;
        MultiTypeHandler task = new MultiTypeHandler(26);
        bus.submit(content, task);
    }

    @Override
    public final void saveState(Bundle outState) {
        // Forwards to the StateHolder's delegate, which writes its state into outState.
        StateHolder cbHolder = (StateHolder) target;
        cbHolder.delegate.saveState(outState);
    }

    @Override
    public final void invoke(Object o) {
        // Kinds 1 to 5 cast o to a player event listener and report what target holds: info built
        // from a ShopBinding, an error, a screen value, a slide, or metadata. Any other kind only
        // casts o to BridgeListener, and getClass throws if o is null.
        switch (this.kind) {
            default: {
                BridgeListener listener = (BridgeListener) o;
                listener.getClass();
                break;
            }

            case 1: {
                ShopBinding state = (ShopBinding) target;
                PlayerEvents.Listener listener = (PlayerEvents.Listener) o;
                listener.onInfoChanged(ScreenState.toInfo(state));
                break;
            }

            case 2: {
                PlayerError error = (PlayerError) target;
                PlayerEvents.Listener listener = (PlayerEvents.Listener) o;

                int i = ScreenState.defaultValue;
                listener.onError(error);
                break;
            }

            case 3: {
                ScreenState state = (ScreenState) target;
                PlayerEvents.Listener listener = (PlayerEvents.Listener) o;

                listener.onValueChanged(state.value);
                break;
            }

            case 4: {
                Slide slide = (Slide) target;
                PlayerEvents.Listener listener = (PlayerEvents.Listener) o;

                listener.onSlide(slide);
                break;
            }

            case 5: {
                Metadata meta = (Metadata) target;
                PlayerEvents.Listener listener = (PlayerEvents.Listener) o;

                listener.onMetadata(meta);
                break;
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 9 runs the target Function0 once the task finishes, whatever its outcome, after
        // checking that both callback and task are non-null. Any other kind passes the target
        // Intent to f0_2.a.
        switch (this.kind) {
            default: {
                Intent intent = (Intent) target;
                com.google.firebase.messaging.f0_2.a(intent);
                break;
            }

            case 9: {
                Function0 callback = (Function0) target;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(task, "it");
                callback.invoke();
                break;
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // Kind 24 completes a single-value emitter held in target. Any other kind treats target as
        // a FirebaseMessaging instance and result as a d0_2.
        switch (this.kind) {
            default: {
                FirebaseMessaging fMsg = (FirebaseMessaging) target;
                d0_2 newMsg = (d0_2) result;

                y store = FirebaseMessaging.n;
                FirebaseMessaging.a_2 isas = fMsg.g;

                boolean isASEnabled;
                // The flag is read while holding isas's lock, after isas.a() runs. A non-null
                // local c wins; otherwise the value comes from isas.this$0.a.h().
                synchronized (isas) {
                    isas.a();
                    Boolean localFlag = isas.c;

                    if (localFlag != null) {
                        isASEnabled = localFlag.booleanValue();
                    } else {
                        isASEnabled = isas.this$0.a.h();
                    }
                }

                // f(0L) is called only when three things hold: the flag is on, newMsg.h.a() is
                // non-null, and g, read under newMsg's own lock, is false.
                if (isASEnabled && newMsg.h.a() != null) {
                    boolean isCleared;
                    synchronized (newMsg) {
                        isCleared = newMsg.g;
                    }

                    if (!isCleared) {
                        newMsg.f(0L);
                    }
                }

                break;
            }

            case 24: {
                ResultEmitter task = (ResultEmitter) target;
                CreateSource.Emitter as = (CreateSource.Emitter) task;

                Object current = as.get();
                DisposableHelper disposed = DisposableHelper.DISPOSED;
                // Deliver only once: swap in the disposed marker and skip if it was already there.
                if (current != disposed) {
                    Disposable d = (Disposable) as.getAndSet(disposed);
                    if (d != disposed) {
                        SingleObserver obs = as.downstream;

                        try {
                            // A null result is delivered as a NullPointerException through
                            // onError, so the downstream observer never receives null from here.
                            if (result == null) {
                                Exception e = new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources.");

                                obs.onError(e);
                            } else {
                                obs.onSuccess(result);
                            }
                        } finally {
                            // The disposable held before the swap is disposed even if the observer
                            // throws; it is null when none was ever set.
                            if (d != null) {
                                d.dispose();
                            }
                        }
                    }
                }
                // finish runs on every path, including when the emitter was already disposed and
                // nothing was delivered.
                as.finish();
                break;
            }
        }
    }

    @Override
    public final void accept(Object t) {
        // Hands the target exception to the listener passed in as t.
        ErrorDispatcher.Listener listener = (ErrorDispatcher.Listener) t;
        Exception e = (Exception) target;

        listener.onError(e);
    }

    @Override
    public final Object then(Task task) throws Exception {
        // Kind 22 counts down the target latch and returns null. Kind 23 copies the task's outcome
        // into the target TaskCompletionSource. Any other kind turns a registration response
        // Bundle into a token string or an IOException.
        switch (this.kind) {
            default: {
                com.google.firebase.messaging.n_2 n2 = (com.google.firebase.messaging.n_2) target;
                n2.getClass();

                // getResult(IOException.class) rethrows a task failure of that type directly
                // instead of wrapping it.
                Bundle responseBundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
                // Fields are checked in order: registration_id, then unregistered, then error.
                // Example: a bundle holding only error=RST throws IOException INSTANCE_ID_RESET. A
                // bundle with none of the three keys is logged and reported as
                // SERVICE_NOT_AVAILABLE, as is a null bundle.
                if (responseBundle != null) {
                    String token = responseBundle.getString("registration_id");
                    if (token == null) {
                        String unregistered = responseBundle.getString("unregistered");
                        if (unregistered == null) {
                            String error = responseBundle.getString("error");
                            if ("RST".equals(error)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            } else if (error != null) {
                                throw new IOException(error);
                            } else {
                                Log.w("FirebaseMessaging", "Unexpected response: " + responseBundle, new Throwable());
                                throw new IOException("SERVICE_NOT_AVAILABLE");
                            }
                        } else {
                            return unregistered;
                        }
                    } else {
                        return token;
                    }
                } else {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }

            case 22: {
                CountDownLatch latch = (CountDownLatch) target;

                ExecutorService executor = TaskExecutors.executor;
                latch.countDown();

                break;
            }

            case 23: {
                TaskCompletionSource tcs = (TaskCompletionSource) target;

                ExecutorService executor = TaskExecutors.executor;
                // A cancelled task, or a failed one with no exception, leaves tcs untouched. The
                // trySet calls do nothing if tcs was already completed elsewhere.
                if (task.isSuccessful()) {
                    tcs.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    tcs.trySetException(task.getException());
                }

                return null;
            }
        }

        return null;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult result, List list) {
        // Logs the response code and, on OK, each returned product, then passes the whole list to
        // the callback. Any other code goes to onQueryFailed with that code. A null callback skips
        // notification, so only the log lines remain.
        BillingManager.SkuDetailsCallback callback = (BillingManager.SkuDetailsCallback) target;

        Logger.debug("BillingManager: querySkuDetailsAsync " + result.getResponseCode());

        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Object obj : list) {
                ProductDetails product = (ProductDetails) obj;
                Logger.debug("BillingManager: SkuList : " + product);
            }

            if (callback != null) {
                callback.onProductsLoaded(list);
            }
        } else if (callback != null) {
            callback.onQueryFailed(result.getResponseCode());
        }
    }

    /**
     * The event is not read. The only effect is a NullPointerException when target or its
     * connection is null.
     */
    @Override
    public final void onEvent(SignalSource.Event event) {
        ((ConnectionHolder) target).connection.getClass();
    }

    @Override
    public final void run() {
        // Kind 12 closes the session's socket with the normal-closure code 1000. Kind 10 clears
        // the manager's disposables, and 11 disposes the chat presenter's. Kinds 13, 7, 14 and the
        // default each notify their presenter's view.
        switch (this.kind) {
            case 12: {
                WebSocketSession wss = (WebSocketSession) target;
                Intrinsics.checkNotNullParameter(wss, "this$0");
                WebSocket ws = wss.webSocket;
                // An unset socket raises Kotlin's uninitialized-property error rather than a plain
                // NullPointerException. The throw null after it is never reached, because that
                // call always throws.
                if (ws == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webSocket");
                    throw null;
                }

                ws.close(1000, null);
                break;
            }

            case 10: {
                JalneZaManager manager = (JalneZaManager) target;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                manager.disposables.clear();
                break;
            }

            case 11: {
                ChatPresenter presenter = (ChatPresenter) target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.getDisposables2().dispose();
                break;
            }

            case 13: {
                GroupDetailsPresenter presenter = (GroupDetailsPresenter) target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                ((GroupDetailsView) presenter.view).hideProgress();
                break;
            }

            case 7: {
                EmailConfirmationPresenter presenter = (EmailConfirmationPresenter) target;
                ((EmailConfirmationView) presenter.view).onRemoteEvent();
                break;
            }

            case 14: {
                ResetPasswordPresenter presenter = (ResetPasswordPresenter) target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                ((ResetPasswordView) presenter.view).onPushReceived();
                break;
            }

            // Every kind other than 7 and 10 through 14 is taken to be the social sign-up presenter.
            default: {
                SocialSignUpPresenter presenter = (SocialSignUpPresenter) target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                ((SocialSignUpView) presenter.view).hideLoading();
                break;
            }
        }
    }

    @Override
    public final Object execute() {
        // Delegates to the target provider and returns its computed value unchanged.
        ResultProvider rp = (ResultProvider) target;
        return rp.compute();
    }

    public final void updateRefreshRate(Display defaultDisplay) {
        // Derives frame timing from the display refresh rate. At 60 Hz, releaseDurationNs is
        // 1e9/60 truncated to 16,666,666 ns. frameDurationNs is 80 percent of that: 16,666,666 *
        // 80 / 100 = 13,333,332 ns. Multiplying before dividing keeps the integer result exact to
        // the nanosecond.
        VideoFrameHelper helper = (VideoFrameHelper) target;
        helper.getClass();
        if (defaultDisplay != null) {
            helper.releaseDurationNs = (long) (1_000_000_000.0d / defaultDisplay.getRefreshRate());
            helper.frameDurationNs = (helper.releaseDurationNs * 80) / 100;
            return;
        }
        VideoLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // With no display, both durations become Long.MIN_VALUE + 1, the value used here when the
        // refresh rate cannot be read.
        helper.releaseDurationNs = -9223372036854775807L;
        helper.frameDurationNs = -9223372036854775807L;
    }
}
