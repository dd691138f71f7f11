/*
 * Turns tracker outcomes into callbacks. Errors are logged and reported as Boolean.FALSE, while
 * task success passes the raw result straight through.
 */
package app.events2;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import network.NetworkTracker;
import network.TrackError;
import network.TrackResult;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import tasks.TaskScreen;

public final class TrackResultListener implements NetworkTracker.ErrorListener, OnSuccessListener {
    public final Function1 callback;

    public TrackResultListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onError(TrackResult result) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Track event sent failed:");
        stringBuilder.append(result);
        stringBuilder.append(':');
        TrackError error = result.error;
        // A result without an error falls back to code 500, giving for example "Track event sent
        // failed:<result>:500".
        String message = stringBuilder.append(error == null ? 500 : error.code).toString();

        Intrinsics.checkNotNullParameter(message, "message");

        Log.e(Intrinsics.stringPlus("", "[Peltedor] "), message);

        Function1 callback = this.callback;
        // A null callback is skipped here, but onSuccess throws on one.
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int requestCode = TaskScreen.requestCode;
        Function1 intCallback = this.callback;
        // The success value goes through uncast, so the callback must accept whatever type the
        // task produced.
        Intrinsics.checkNotNullParameter(intCallback, "$tmp0");
        intCallback.invoke(obj);
    }
}
